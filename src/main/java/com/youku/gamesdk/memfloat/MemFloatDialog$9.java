package com.youku.gamesdk.memfloat;

import android.view.View;

import com.youku.gamesdk.util.NetworkUtil;

final class MemFloatDialog$9 implements View.OnClickListener{

	MemFloatDialog$9(MemFloatDialog owner){
        this.owner = owner;
    }

    public final void onClick(View view){
        NetworkUtil.handleViewClick(view);
        // Second slot runs itemIds[1]. Clicks are ignored while the list holds one item or none.
        if(this.owner.itemIds.length > 1)
            this.owner.handleAction(Integer.parseInt(this.owner.itemIds[1]));
    }
    private MemFloatDialog owner;
}
