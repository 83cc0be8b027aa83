/*
 * Drives a two-step password recovery flow: an account screen that requests an SMS code, then a
 * code screen that sets a new password. Although it extends Dialog, show() never displays this
 * instance; each screen is a fresh SafeDialog stored in mainDialog, which the helper listeners and
 * callbacks read at event time, so they act on whichever screen is current. Control runs from the
 * next button through sendCode and SendCodeCallback to showCodeDialog, then from confirm through
 * resetPassword to ResetPasswordCallback, with userName, tv_error, progressDialog and
 * countDownTimer carrying state between steps.
 */
package com.youku.gamesdk.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.youku.gamesdk.act.SmsReceiver;
import com.youku.gamesdk.act.YKCallBack;
import com.youku.gamesdk.http.SdkApiClient;
import com.youku.gamesdk.lib.ResourceIds;
import com.youku.gamesdk.orderlist.MessageListDialog;
import com.youku.gamesdk.util.Logger;
import com.youku.gamesdk.util.NetworkUtil;
import com.youku.gamesdk.video.BitmapCache;

public final class FindPasswordDialog extends Dialog {

	/**
	 * Error line of whichever screen was built last; validators and callbacks write here.
	 */
	TextView tv_error;
	EditTextWithErr passwordEdit;
	EditTextWithErr codeEdit;

	private Button nextButton;

	/**
	 * Created in showCodeDialog; cancelled by the back handlers when leaving the code screen.
	 */
	CodeCountDownTimer countDownTimer;
	Button resendButton;
	Button cancelButton;
	Button confirmButton;
	SafeDialog mainDialog;

	private EditTextWithErr accountEdit;
	/**
	 * Set by sendCode and resetPassword so their callbacks can dismiss it.
	 */
	LoadingDialog progressDialog = null;
	Context context = null;
	/**
	 * Account entered on the first screen; later used for sending, resetting and saving the user.
	 */
	String userName;
	YKCallBack callBack;
	SmsReceiver smsReceiver;

	public FindPasswordDialog(Context context, YKCallBack callBack) {
		super(context);
		this.context = context;
		this.callBack = callBack;
	}

	public final void show() {
		showFindDialog();
	}

	final void showFindDialog() {
		LayoutInflater inflater = getLayoutInflater();
		LinearLayout linearLayout = (LinearLayout) inflater.inflate(
				BitmapCache.findPasswordLayout, null);

		mainDialog = new SafeDialog(context, ResourceIds.StyleIds.dialogStyle);
		mainDialog.setCanceledOnTouchOutside(false);
		mainDialog.setContentView(linearLayout);

		tv_error = (TextView) linearLayout
				.findViewById(MessageListDialog.errorTextId);
		TextView title = (TextView) linearLayout
				.findViewById(MessageListDialog.titleId);
		title.setText("找回密码");

		accountEdit = (EditTextWithErr) linearLayout
				.findViewById(MessageListDialog.accountEditId);
		accountEdit.setErrTextView(tv_error);
		// Prefills the account from the last saved user name; an empty value leaves the field
		// blank.
		String phone = context.getSharedPreferences("PREF_FILE_USER", Context.MODE_PRIVATE)
				.getString("PREF_FILE_USER_NAME", "");
		if (NetworkUtil.isNotEmpty(phone)) {
			accountEdit.setText(phone);
		}
		nextButton = (Button) linearLayout
				.findViewById(MessageListDialog.nextButtonId);
		nextButton.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// Stored before validation so the resend button and callbacks reuse the same
				// account.
				userName = accountEdit.getText().toString();
				if (NetworkUtil.isValidAccount(userName)) {
					sendCode(userName);
				} else {
					tv_error.setText("账号不存在");
					tv_error.setVisibility(View.VISIBLE);
				}
			}
		});

		cancelButton = (Button) linearLayout
				.findViewById(MessageListDialog.cancelButtonId);
		cancelButton.setVisibility(View.VISIBLE);
		// Cancel and Back on this first screen both leave the flow for a new LoginDialog.
		cancelButton.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				mainDialog.dismiss();
				LoginDialog loginDialog = new LoginDialog(context, callBack,
						false, 0);
				loginDialog.show();
			}
		});
		mainDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
			public boolean onKey(DialogInterface dialog, int keyCode,
					KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_BACK
						&& event.getAction() == KeyEvent.ACTION_DOWN) {
					mainDialog.dismiss();
					LoginDialog loginDialog = new LoginDialog(context, callBack,
							false, 0);
					loginDialog.show();
				}
				return false;
			}
		});

		mainDialog.show();
	}

	void showCodeDialog(String userName) {

		// Registered at most once; it stays registered across resends until the handler
		// unregisters it after filling a code.
		if (null == this.smsReceiver) {
			this.smsReceiver = new SmsReceiver(this.smsHandler);
			IntentFilter filter = new IntentFilter();
			filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
			filter.addAction("android.provider.Telephony.SMS_RECEIVED");
			context.registerReceiver(this.smsReceiver, filter);
		}

		this.userName = userName;
		// Replaced on every call, so a resend starts a new 30-second countdown with one-second
		// ticks.
		this.countDownTimer = new CodeCountDownTimer(
				30000L, 1000L);
		LayoutInflater inflater = getLayoutInflater();
		LinearLayout linearLayout = (LinearLayout) inflater.inflate(
				BitmapCache.verifyCodeLayout, null);

		// The error line, fields and buttons below are re-bound to this new layout, overwriting
		// the account screen's references.
		mainDialog = new SafeDialog(context, ResourceIds.StyleIds.dialogStyle);
		mainDialog.setCanceledOnTouchOutside(false);
		mainDialog.setContentView(linearLayout);

		TextView title = (TextView) linearLayout
				.findViewById(MessageListDialog.titleId);
		title.setText("找回密码");
		tv_error = (TextView) linearLayout
				.findViewById(MessageListDialog.errorTextId);
		codeEdit = (EditTextWithErr) linearLayout
				.findViewById(MessageListDialog.codeEditId);
		codeEdit.setErrTextView(tv_error);
		passwordEdit = (EditTextWithErr) linearLayout
				.findViewById(MessageListDialog.passwordEditId);
		passwordEdit.setErrTextView(tv_error);

		resendButton = (Button) linearLayout
				.findViewById(MessageListDialog.resendButtonId);
		resendButton.setOnClickListener(new SendCodeClickListener(this));

		confirmButton = (Button) linearLayout
				.findViewById(MessageListDialog.confirmButtonId);
		confirmButton.setOnClickListener(new ConfirmClickListener(this));

		cancelButton = (Button) linearLayout
				.findViewById(MessageListDialog.cancelButtonId);
		cancelButton.setVisibility(View.VISIBLE);
		cancelButton.setOnClickListener(new BackClickListener(this));
		mainDialog.setOnKeyListener(new BackKeyListener(this));

		// The countdown keeps resend disabled until onFinish re-enables it.
		this.countDownTimer.start();
		mainDialog.show();
	}

	/**
	 * Shows a loader and requests an SMS code; SendCodeCallback dismisses the loader and, on
	 * success, opens the code screen.
	 */
	void sendCode(String userName) {
		this.progressDialog = LoadingDialog.showLoading(context, "验证码发送中…");
		SendCodeCallback callback = new SendCodeCallback(this);
		SdkApiClient.getInstance().requestSmsCode(userName, callback);
	}

	/**
	 * ResetPasswordCallback keeps the new password so it can be stored with the user on success.
	 */
	void resetPassword(String password, String verifyCode) {
		this.progressDialog = LoadingDialog.showLoading(context, "正在修改密码…");
		ResetPasswordCallback callback = new ResetPasswordCallback(this,
				password);
		SdkApiClient.getInstance().phoneRegisterWithPassword(userName,
				verifyCode, password, callback);
	}

	// Fills in the verification code delivered by the SMS receiver.
	Handler smsHandler = new Handler() {
		// Acts only on messages with what == 9, reading the code from VERIFY_NO; before the code
		// screen exists the message is ignored and the receiver stays registered.
		public final void handleMessage(Message msg) {
			if (msg.what == 9) {
				Bundle data = msg.getData();
				Logger.debug("MSG-FIND-PWD_RECEIVE-TIME",
						String.valueOf(System.currentTimeMillis()));
				if (codeEdit != null) {
					codeEdit.setText(data.getString("VERIFY_NO"));

					try {
						// Unregistering a receiver that is not registered throws, which the empty
						// catch swallows; nulling the field lets the next code screen register
						// again.
						context.unregisterReceiver(smsReceiver);
						smsReceiver = null;
					} catch (Exception e) {
					}
				}
			}
		}
	};

	/**
	 * Drives the resend button's label and clickability on the code screen.
	 */
	final class CodeCountDownTimer extends CountDownTimer {

		private FindPasswordDialog outer = FindPasswordDialog.this;

		// The duration is fixed; the arguments are not used.
		public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
			super(30000L, 1000L);
		}

		public final void onFinish() {
			// After the countdown the button is relabelled and clickable again, so the user can
			// request a new code.
			outer.resendButton.setText("重新验证");
			outer.resendButton.setClickable(true);
		}

		public final void onTick(long millisUntilFinished) {
			outer.resendButton.setClickable(false);
			// Integer division truncates: with 25,400 ms left the label reads "25秒".
			outer.resendButton.setText(millisUntilFinished / 1000 + "秒");
		}
	}

}
