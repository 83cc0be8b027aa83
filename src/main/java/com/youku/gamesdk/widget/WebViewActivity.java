package com.youku.gamesdk.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.youku.gamesdk.act.AccountManager;
import com.youku.gamesdk.orderlist.MessageListDialog;
import com.youku.gamesdk.video.BitmapCache;

/**
 * Shows the page given by extra "url" (agreement page, or the TenPay web payment). For TenPay
 * (extra "isTenPay") it answers the pay dialog with the broadcast "yk_tenpay_callback" + app id:
 * extra "isSuccess" is "支付成功" once the page reaches the pay result "pay_result=1", else
 * "支付取消" when the page is left; extra "isRecharge" as given.
 */
public class WebViewActivity extends Activity {
	private boolean isTenPay;
	private boolean isRecharge;
	private boolean answered;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(BitmapCache.ykActivityWebview);
		isTenPay = getIntent().getBooleanExtra("isTenPay", false);
		isRecharge = getIntent().getBooleanExtra("isRecharge", false);

		WebView webView = (WebView) findViewById(MessageListDialog.webView);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebViewClient() {
			public void onPageFinished(WebView view, String url) {
				if (isTenPay && url != null && url.contains("pay_result=1")) {
					answer("支付成功");
					finish();
				}
			}
		});
		webView.loadUrl(getIntent().getStringExtra("url"));
	}

	private void answer(String msg) {
		if (isTenPay && !answered) {
			answered = true;
			Intent intent = new Intent("yk_tenpay_callback" + AccountManager.getInstance().getAppId());
			intent.putExtra("isSuccess", msg);
			intent.putExtra("isRecharge", isRecharge);
			sendBroadcast(intent);
		}
	}

	@Override
	public void finish() {
		answer("支付取消");
		super.finish();
	}
}
