/*
 * Opens OperatorPayActivity and then finishes itself, turning the YKPayBean amount back from
 * hundredths into whole units for the new intent.
 */
package com.youku.gamesdk.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.youku.gamesdk.data.YKPayBean;
import com.youku.gamesdk.operatorpay.OperatorPayActivity;

/**
 * 仅用来进行跳转，过渡到运营商计费的Activity
 */
public final class PayRedirectActivity extends Activity {
    private Activity activity;

    public PayRedirectActivity() {
        activity = this;
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        YKPayBean ykPayBean = (YKPayBean) intent.getSerializableExtra("ykPayBean");
        Intent payIntent = new Intent(activity, OperatorPayActivity.class);
        // The bean extra must be present and its amount must be an integer string. Integer
        // division drops the remainder, so "1000" and "1050" both become "10".
        int newAmountValue = Integer.valueOf(ykPayBean.getAmount());
        payIntent.putExtra("amount", String.valueOf(newAmountValue / 100));
        activity.startActivity(payIntent);
        finish();
    }
}
