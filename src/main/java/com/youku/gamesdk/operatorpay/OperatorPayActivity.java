package com.youku.gamesdk.operatorpay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.youku.gamesdk.act.AccountManager;
import com.youku.gamesdk.act.YKCallBack;
import com.youku.gamesdk.data.Bean;

/**
 * Operator (phone bill) payment: pay() keeps the caller's callback in resultHandler and opens
 * CTResultActivity, which runs the operator SDK (it bills by the provider's own price points, so
 * amount and product are not passed on) and reports its code to resultHandler. Started as
 * an activity (PayRedirectActivity) it runs the same payment and closes on the answer.
 */
public class OperatorPayActivity extends Activity {
	public static ResultHandler resultHandler;

	public void pay(Activity activity, String payToken, String amount, String productName, YKCallBack callBack) {
		resultHandler = new ResultHandler(payToken, callBack);
		Intent intent = new Intent(activity, CTResultActivity.class);
		intent.putExtra("providerName", AccountManager.getInstance().getProvidersName());
		activity.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		pay(this, "", getIntent().getStringExtra("amount"), "", new YKCallBack() {
			public void onSuccess(Bean bean) {
				Toast.makeText(OperatorPayActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
				finish();
			}

			public void onFailed(String failReason) {
				Toast.makeText(OperatorPayActivity.this, failReason, Toast.LENGTH_SHORT).show();
				finish();
			}
		});
	}
}
