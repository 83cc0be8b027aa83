package com.youku.gamesdk.memfloat;

import android.view.View;

import com.youku.gamesdk.util.NetworkUtil;

final class MemFloatDialog$4 implements View.OnClickListener{

    MemFloatDialog$4(MemFloatDialog owner){
        this.owner = owner;
    }

    public final void onClick(View view){
        NetworkUtil.handleViewClick(view);
        // Eighth slot runs itemIds[7]. Clicks are ignored while the list holds seven or fewer
        // items.
        if(owner.itemIds.length > 7)
            owner.handleAction(Integer.parseInt(owner.itemIds[7]));
    }
    private MemFloatDialog owner;
}
