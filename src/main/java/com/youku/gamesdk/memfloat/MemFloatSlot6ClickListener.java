/*
 * Taps on the sixth slot call NetworkUtil.handleViewClick, then run itemIds[5] through
 * handleAction when six or more ids remain; a non-numeric id makes parseInt throw.
 */
package com.youku.gamesdk.memfloat;

import android.view.View;

import com.youku.gamesdk.util.NetworkUtil;

final class MemFloatSlot6ClickListener implements View.OnClickListener{

    MemFloatSlot6ClickListener(MemFloatDialog owner){
        this.owner = owner;
    }

    public final void onClick(View view){
        NetworkUtil.handleViewClick(view);
        if(owner.itemIds.length > 5)
            owner.handleAction(Integer.parseInt(owner.itemIds[5]));
    }
    private MemFloatDialog owner;
}
