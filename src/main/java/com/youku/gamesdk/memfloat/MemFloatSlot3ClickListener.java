/*
 * Taps on the third slot pass the view to NetworkUtil.handleViewClick, then run itemIds[2] through
 * handleAction when at least three ids remain.
 */
package com.youku.gamesdk.memfloat;

import android.view.View;

import com.youku.gamesdk.util.NetworkUtil;

final class MemFloatSlot3ClickListener implements View.OnClickListener{

	MemFloatSlot3ClickListener(MemFloatDialog owner){
        this.owner = owner;
    }

    public final void onClick(View view){
        NetworkUtil.handleViewClick(view);
        if(owner.itemIds.length > 2)
            owner.handleAction(Integer.parseInt(owner.itemIds[2]));
    }
    private MemFloatDialog owner;
}
