/*
 * Handles taps on the first slot: the view goes to NetworkUtil.handleViewClick, then the id at
 * itemIds[0], read at click time after filtering, runs through handleAction.
 */
package com.youku.gamesdk.memfloat;

import android.view.View;

import com.youku.gamesdk.util.NetworkUtil;

final class MemFloatSlot1ClickListener implements View.OnClickListener{

    MemFloatSlot1ClickListener(MemFloatDialog memFloatDialog){
        this.owner = memFloatDialog;
    }

    public final void onClick(View view){
        NetworkUtil.handleViewClick(view);
        if(this.owner.itemIds.length > 0)
            this.owner.handleAction(Integer.parseInt(this.owner.itemIds[0]));
    }
    private MemFloatDialog owner;
}
