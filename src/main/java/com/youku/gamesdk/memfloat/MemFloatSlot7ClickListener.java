/*
 * Taps on the seventh slot call NetworkUtil.handleViewClick, then run itemIds[6] through
 * handleAction; with fewer than seven ids the tap does nothing further.
 */
package com.youku.gamesdk.memfloat;

import android.view.View;

import com.youku.gamesdk.util.NetworkUtil;

final class MemFloatSlot7ClickListener implements View.OnClickListener{

    MemFloatSlot7ClickListener(MemFloatDialog owner){
        this.owner = owner;
    }

    public final void onClick(View view){
        NetworkUtil.handleViewClick(view);
        if(owner.itemIds.length > 6)
            owner.handleAction(Integer.parseInt(owner.itemIds[6]));
    }
    private MemFloatDialog owner;
}
