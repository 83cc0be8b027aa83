/*
 * Handles taps on the second slot: after NetworkUtil.handleViewClick, the id at itemIds[1] goes to
 * handleAction, and a list of fewer than two ids does nothing.
 */
package com.youku.gamesdk.memfloat;

import android.view.View;

import com.youku.gamesdk.util.NetworkUtil;

final class MemFloatSlot2ClickListener implements View.OnClickListener{

	MemFloatSlot2ClickListener(MemFloatDialog owner){
        this.owner = owner;
    }

    public final void onClick(View view){
        NetworkUtil.handleViewClick(view);
        if(this.owner.itemIds.length > 1)
            this.owner.handleAction(Integer.parseInt(this.owner.itemIds[1]));
    }
    private MemFloatDialog owner;
}
