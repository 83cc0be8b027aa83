/*
 * Handles the answer to an SMS code request: success swaps the current screen for a fresh code
 * screen, failure leaves the current screen up with a message.
 */
package com.youku.gamesdk.widget;

import android.view.View;
import android.widget.Toast;

import com.youku.gamesdk.act.YKCallBack;
import com.youku.gamesdk.data.Bean;
import com.youku.gamesdk.util.Logger;

final class SendCodeCallback implements YKCallBack {
	
	private FindPasswordDialog outer;
	
	SendCodeCallback(FindPasswordDialog outer) {
		this.outer = outer;
	}

	public final void onSuccess(Bean bean) {
		Logger.debug("MSG-FIND-PWD_REQUEST-TIME",
				String.valueOf(System.currentTimeMillis()));
		Toast.makeText(outer.context, "验证码已发送，请查看", Toast.LENGTH_SHORT).show();
		outer.progressDialog.dismiss();
		outer.mainDialog.dismiss();
		// Also reached from resend, so the code screen is rebuilt and its countdown restarted.
		outer.showCodeDialog(outer.userName);
		
	}

	public final void onFailed(String failReason) {
		outer.progressDialog.dismiss();
		// Network messages become toasts; others show on the error line.
		if ("无网络连接，请检查后重试".equals(failReason) || "网络状态不好，请稍后再试".equals(failReason)) {
			Toast.makeText(outer.context, failReason,
					Toast.LENGTH_SHORT).show();
		} else {
			outer.tv_error.setText(failReason);
			outer.tv_error.setVisibility(View.VISIBLE);
		}
	}
}
