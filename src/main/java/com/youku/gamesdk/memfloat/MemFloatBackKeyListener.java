package com.youku.gamesdk.memfloat;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class MemFloatBackKeyListener implements DialogInterface.OnKeyListener{
    private MemFloatDialog owner;
    MemFloatBackKeyListener(MemFloatDialog memFloatDialog){
        owner = memFloatDialog;
    }

    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event){
        // keyCode 4 is KEYCODE_BACK and action 0 is ACTION_DOWN, so this runs once per press.
        // Returning false lets the dialog's own Back handling go on.
        if(keyCode == 4 && event.getAction() == 0)
            owner.closeDialog("yes");
        return false;
    }
}
