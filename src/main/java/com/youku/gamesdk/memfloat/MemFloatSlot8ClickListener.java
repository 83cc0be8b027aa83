/*
 * Taps on the eighth slot call NetworkUtil.handleViewClick, then run itemIds[7] through
 * handleAction; with fewer than eight ids the tap does nothing further.
 */
package com.youku.gamesdk.memfloat;

import android.view.View;

import com.youku.gamesdk.util.NetworkUtil;

final class MemFloatSlot8ClickListener implements View.OnClickListener{

    MemFloatSlot8ClickListener(MemFloatDialog owner){
        this.owner = owner;
    }

    public final void onClick(View view){
        NetworkUtil.handleViewClick(view);
        if(owner.itemIds.length > 7)
            owner.handleAction(Integer.parseInt(owner.itemIds[7]));
    }
    private MemFloatDialog owner;
}
