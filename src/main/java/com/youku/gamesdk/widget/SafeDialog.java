/*
 * A Dialog whose show does nothing when its context is an Activity that is already finishing.
 */
package com.youku.gamesdk.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

/**
 * 安全的Dialog。所属Activity正在结束时不显示。
 */
public class SafeDialog extends Dialog {
    private Context ownerContext;

    public SafeDialog(Context context) {
        super(context);
        ownerContext = context;
    }

    public SafeDialog(Context context, int theme) {
        super(context, theme);
        ownerContext = context;
    }

    @Override
    public void show() {
        // Contexts that are not an Activity skip the check and are always shown.
        if (ownerContext instanceof Activity) {
            Activity activity = (Activity) ownerContext;
            if (activity.isFinishing()) {
                return;
            }
        }
        super.show();
    }
}
