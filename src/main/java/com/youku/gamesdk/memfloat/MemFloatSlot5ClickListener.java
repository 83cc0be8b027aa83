/*
 * Taps on the fifth slot call NetworkUtil.handleViewClick, then parse itemIds[4] and run it
 * through handleAction when five or more ids remain.
 */
package com.youku.gamesdk.memfloat;

import android.view.View;

import com.youku.gamesdk.util.NetworkUtil;

final class MemFloatSlot5ClickListener implements View.OnClickListener{

	MemFloatSlot5ClickListener(MemFloatDialog owner){
        this.owner = owner;
    }
    public final void onClick(View view){
        NetworkUtil.handleViewClick(view);
        if(owner.itemIds.length > 4)
            owner.handleAction(Integer.parseInt(owner.itemIds[4]));
    }
    private MemFloatDialog owner;
}
