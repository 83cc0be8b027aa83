/*
 * Validates the code screen's input before asking the server to reset the password; the first
 * failing check writes its message to the shared error line and stops.
 */
package com.youku.gamesdk.widget;

import android.view.View;

import com.youku.gamesdk.act.AccountManager;
import com.youku.gamesdk.util.NetworkUtil;

final class ConfirmClickListener implements View.OnClickListener {
	
	private FindPasswordDialog outer;
	
	ConfirmClickListener(FindPasswordDialog outer) {
		this.outer = outer;
	}

	public final void onClick(View v) {
		String password = outer.passwordEdit.getText().toString();
		String verifyCode = outer.codeEdit.getText().toString();
		// Only the length is checked here, so any six characters pass, e.g. "12345a".
		if (verifyCode.length() != 6) {
			outer.tv_error.setText("验证码错误");
			outer.tv_error.setVisibility(View.VISIBLE);
			return;
		}
		if (!NetworkUtil.isValidPassword(password)) {
			outer.tv_error.setText("请输入6~16位字母+数字组合");
			outer.tv_error.setVisibility(View.VISIBLE);
			return;
		}
		// These pattern checks only see passwords that already passed the format check above;
		// their exact rules live in NetworkUtil.
		if (NetworkUtil.isAllDigits(password)) {
			outer.tv_error.setText("为弱密码，密码不能为纯数字");
			outer.tv_error.setVisibility(View.VISIBLE);
			return;
		}
		if (NetworkUtil.isAllLetters(password)) {
			outer.tv_error.setText("为弱密码，密码不能为纯字母");
			outer.tv_error.setVisibility(View.VISIBLE);
			return;
		}
		if (NetworkUtil.isAllSpecialChars(password)) {
			outer.tv_error.setText("为弱密码，密码不能为纯特殊字符");
			outer.tv_error.setVisibility(View.VISIBLE);
			return;
		}
		if (outer.userName.equals(password)) {
			outer.tv_error.setText("密码不能与登录名相同");
			outer.tv_error.setVisibility(View.VISIBLE);
			return;
		}
		// The login state is cleared before the request is sent, whatever its result.
		AccountManager.getInstance().setLoginState(false);
		outer.resetPassword(password,verifyCode);
	}
}
