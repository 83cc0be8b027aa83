package com.youku.gamesdk.memfloat;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class MemFloatBackKeyListener implements DialogInterface.OnKeyListener{
    private MemFloatDialog owner;
    MemFloatBackKeyListener(MemFloatDialog memFloatDialog){
        owner = memFloatDialog;
    }

    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event){
        // Acting on ACTION_DOWN only, this runs once per press.
        // Returning false lets the dialog's own Back handling go on.
        if(keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN)
            owner.closeDialog("yes");
        return false;
    }
}
