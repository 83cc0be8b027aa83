/*
 * Closes the panel when its close button is tapped, with mode "yes", which re-shows the float
 * button.
 */
package com.youku.gamesdk.memfloat;

import android.view.View;

final class MemFloatCloseClickListener implements View.OnClickListener{

	MemFloatCloseClickListener(MemFloatDialog owner){
        this.owner = owner;
    }

    public final void onClick(View view){
        owner.closeDialog("yes");
    }
    private MemFloatDialog owner;
}
