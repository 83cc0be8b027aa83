/*
 * Taps on the fourth slot call NetworkUtil.handleViewClick, then parse itemIds[3] and run it
 * through handleAction when four or more ids remain.
 */
package com.youku.gamesdk.memfloat;

import android.view.View;

import com.youku.gamesdk.util.NetworkUtil;

final class MemFloatSlot4ClickListener implements View.OnClickListener{

	MemFloatSlot4ClickListener(MemFloatDialog owner){
        this.owner = owner;
    }

    public final void onClick(View view){
        NetworkUtil.handleViewClick(view);
        if(owner.itemIds.length > 3)
            owner.handleAction(Integer.parseInt(owner.itemIds[3]));
    }
    private MemFloatDialog owner;
}
