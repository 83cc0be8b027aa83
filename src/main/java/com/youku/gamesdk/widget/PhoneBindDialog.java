/*
 * Binds a phone number to the current account in two steps. sendCode first asks the server whether
 * the phone may be bound and, if it may, requests an SMS code; bind then sends the phone and the
 * code. Both steps share one LoadingDialog field and the Failure base class, which dismisses it
 * and shows the server's reason while leaving the dialog open for another try. A successful bind
 * or the cancel button ends the dialog, and each of them reports to the callback.
 */
package com.youku.gamesdk.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.youku.gamesdk.act.AccountManager;
import com.youku.gamesdk.act.YKCallBack;
import com.youku.gamesdk.data.Bean;
import com.youku.gamesdk.http.SdkApiClient;
import com.youku.gamesdk.lib.ResourceIds;
import com.youku.gamesdk.orderlist.MessageListDialog;
import com.youku.gamesdk.util.NetworkUtil;
import com.youku.gamesdk.video.BitmapCache;

/**
 * Binds a phone to the logged-in account: checks that the phone is free, sends it an SMS code,
 * then binds with that code. The outcome goes to the callback; from is reported as the binding
 * type (where the binding started).
 */
public class PhoneBindDialog extends SafeDialog {

	private final Context context;
	private final YKCallBack callBack;
	private final String from;
	final TextView errorText;
	final EditTextWithErr phoneEdit;
	final EditTextWithErr codeEdit;
	final Button sendButton;
	final Button bindButton;
	/**
	 * Set by each request and dismissed by that request's success or Failure handler.
	 */
	LoadingDialog progressDialog;
	/**
	 * Started only after a code was sent; close cancels it so it stops updating the button after
	 * dismissal.
	 */
	CountDownTimer countDownTimer;

	public PhoneBindDialog(Context context, YKCallBack callBack, String from) {
		super(context, ResourceIds.StyleIds.dialogStyle);
		this.context = context;
		this.callBack = callBack;
		this.from = from;
		// Closed only by its buttons, so the caller always hears the outcome.
		setCancelable(false);
		setContentView(BitmapCache.dialogYkBindingPhone);
		((TextView) findViewById(MessageListDialog.titleId)).setText("绑定手机");
		errorText = (TextView) findViewById(MessageListDialog.errorTextId);
		phoneEdit = (EditTextWithErr) findViewById(MessageListDialog.phoneEdit);
		codeEdit = (EditTextWithErr) findViewById(MessageListDialog.codeEditId);
		sendButton = (Button) findViewById(MessageListDialog.resendButtonId);
		bindButton = (Button) findViewById(MessageListDialog.btnBinding);
		phoneEdit.setErrTextView(errorText);
		codeEdit.setErrTextView(errorText);

		sendButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				sendCode();
			}
		});
		bindButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				bind();
			}
		});
		findViewById(MessageListDialog.cancelButtonId).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				close();
				// Cancel reports a failure with a fixed reason, which lets the caller tell it
				// apart from a finished binding.
				PhoneBindDialog.this.callBack.onFailed("取消绑定");
			}
		});
	}

	void sendCode() {
		final String phone = phoneEdit.getText().toString().trim();
		if (!NetworkUtil.isPhoneNumber(phone)) {
			phoneEdit.showErr("请输入正确的手机号");
			return;
		}
		progressDialog = LoadingDialog.showLoading(context, "验证码发送中…");
		// The loading dialog stays up across both requests; the SMS request starts only after the
		// check succeeds, and a failure in either one goes to Failure.
		SdkApiClient.getInstance().verifyPhoneBinding(phone, new Failure() {
			public void onSuccess(Bean bean) {
				SdkApiClient.getInstance().requestSmsCode(phone, new Failure() {
					public void onSuccess(Bean bean) {
						progressDialog.dismiss();
						Toast.makeText(context, "验证码已发送，请查看", Toast.LENGTH_SHORT).show();
						countDownTimer = LoginDialog.startCountDown(sendButton, 60000L);
					}
				});
			}
		});
	}

	void bind() {
		final String phone = phoneEdit.getText().toString().trim();
		String code = codeEdit.getText().toString().trim();
		if (!NetworkUtil.isPhoneNumber(phone)) {
			phoneEdit.showErr("请输入正确的手机号");
			return;
		}
		// Same 6-character code rule as the login screen.
		if (code.length() != 6) {
			codeEdit.showErr("验证码错误");
			return;
		}
		progressDialog = LoadingDialog.showLoading(context, "正在绑定…");
		SdkApiClient.getInstance().bindPhone(phone, code, new Failure() {
			public void onSuccess(Bean bean) {
				progressDialog.dismiss();
				// The bound account is recorded as the logged-in user's name, then the result is
				// reported with from as the binding type.
				AccountManager.getInstance().setBoundAccount(
						AccountManager.getInstance().getCurrentUser().getUserName());
				SdkApiClient.reportBindingResult(from, phone, "2");
				// The dialog closes before callBack.onSuccess, which receives null rather than a
				// bean.
				close();
				Toast.makeText(context, "绑定成功", Toast.LENGTH_SHORT).show();
				callBack.onSuccess(null);
			}
		});
	}

	void close() {
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
		dismiss();
	}

	/** A request's failure: the server's reason in the error line. */
	abstract class Failure implements YKCallBack {
		/**
		 * Subclasses supply only onSuccess, and the dialog's callback is not told about these
		 * failures.
		 */
		public void onFailed(String failReason) {
			progressDialog.dismiss();
			errorText.setText(failReason == null ? "请求失败" : failReason);
			errorText.setVisibility(View.VISIBLE);
		}
	}
}
