/*
 * Handles the server's answer to the password reset: success closes the flow and saves the user
 * locally, failure keeps the code screen open for another try.
 */
package com.youku.gamesdk.widget;

import android.view.View;
import android.widget.Toast;

import com.youku.gamesdk.act.AccountManager;
import com.youku.gamesdk.act.YKCallBack;
import com.youku.gamesdk.data.Bean;
import com.youku.gamesdk.data.User;
import com.youku.gamesdk.http.SdkApiClient;

final class ResetPasswordCallback implements YKCallBack {
	
	private FindPasswordDialog outer;
	private final String newPassword;

	ResetPasswordCallback(FindPasswordDialog outer, String newPassword) {
		this.outer = outer;
		this.newPassword = newPassword;
	}

	public final void onSuccess(Bean bean) {
		outer.progressDialog.dismiss();
		outer.mainDialog.dismiss();
		// Assumes the returned bean is a User; name and password come from this flow, not the
		// response.
		User userInfo = (User) bean;
		userInfo.setUserName(outer.userName);
		userInfo.setPassword(newPassword);
		AccountManager.getInstance().saveUser(userInfo);

		Toast.makeText(outer.context,
				userInfo.getUserName() + ",欢迎回来", Toast.LENGTH_SHORT).show();
		SdkApiClient.getInstance().reportLogin(outer.userName, "4");
		outer.callBack.onSuccess(userInfo);
	}

	public final void onFailed(String failReason) {
		outer.progressDialog.dismiss();
		// These two messages appear as a toast; any other reason goes to the screen's error line.
		if ("无网络连接，请检查后重试".equals(failReason) || "网络状态不好，请稍后再试".equals(failReason)) {
			Toast.makeText(outer.context, failReason,
					Toast.LENGTH_SHORT).show();
		} else {
			outer.tv_error.setText(failReason);
			outer.tv_error.setVisibility(View.VISIBLE);
		}
	}
}
