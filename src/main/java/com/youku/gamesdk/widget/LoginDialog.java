/*
 * Runs the SDK's login and registration screen in one dialog, whose mode decides which fields and
 * buttons are visible. One click listener sends each button to submit, sendCode or setMode. submit
 * checks the inputs for the current mode, shows a LoadingDialog and hands a LoginCallback to an
 * SdkApiClient request. On success the callback closes the screen, reports the login and passes
 * the User to the wrapped game callback; on failure the reason appears in the shared error line.
 * While the screen is shown, fillHandler takes codes or credentials from the socket and from the
 * SMS receiver, and close stops the socket, timer and receiver before it dismisses.
 */
package com.youku.gamesdk.widget;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.youku.gamesdk.act.AccountManager;
import com.youku.gamesdk.act.ActionCallbackWrapper;
import com.youku.gamesdk.act.SmsReceiver;
import com.youku.gamesdk.act.YKCallBack;
import com.youku.gamesdk.data.Bean;
import com.youku.gamesdk.data.User;
import com.youku.gamesdk.http.SdkApiClient;
import com.youku.gamesdk.http.WebSocketManager;
import com.youku.gamesdk.lib.ResourceIds;
import com.youku.gamesdk.orderlist.MessageListDialog;
import com.youku.gamesdk.util.NetworkUtil;
import com.youku.gamesdk.video.BitmapCache;

/**
 * The login screen: account and password, SMS code, registration by phone or by nickname, and
 * the way to find a lost password. One layout serves every mode; each mode shows its fields.
 * A successful login goes to the game through ActionCallbackWrapper.
 */
public class LoginDialog extends SafeDialog {

	/**
	 * Mode values are also indexes into TITLES and SUBMIT_TEXTS, so they must stay 0 to 3 in this
	 * order.
	 */
	public static final int MODE_PASSWORD = 0;
	public static final int MODE_SMS = 1;
	public static final int MODE_REGISTER_PHONE = 2;
	public static final int MODE_REGISTER_NAME = 3;

	private static final String[] TITLES = { "登录", "短信验证码登录", "手机注册", "昵称注册" };
	private static final String[] SUBMIT_TEXTS = { "登录", "登录", "注册", "注册" };

	final Context context;
	final YKCallBack callBack;
	private final boolean fillSavedUser;
	/**
	 * Current mode: changed only through setMode, and read by submit and fillHandler to decide
	 * what to do.
	 */
	int mode;
	/**
	 * Becomes true after the first code is sent and is never reset, so every later press of the
	 * send button calls requestResetCode instead of requestSmsCode.
	 */
	boolean codeSent;

	TextView errorText;
	TextView titleText;
	EditTextWithErr accountEdit;
	EditTextWithErr passwordEdit;
	EditTextWithErr codeEdit;
	Button sendButton;
	Button submitButton;
	Button otherLoginButton;
	Button registerButton;
	TextView nameRegisterText;
	TextView findPasswordText;
	Button cancelButton;

	/**
	 * Replaced on each request; that request's callback dismisses whichever dialog was stored
	 * last.
	 */
	LoadingDialog progressDialog;
	CountDownTimer countDownTimer;
	SmsReceiver smsReceiver;

	public LoginDialog(Context context, YKCallBack callBack) {
		this(context, callBack, true, MODE_PASSWORD);
	}

	/**
	 * @param fillSavedUser fill in the account and password saved by the last login
	 * @param mode the mode shown first (MODE_*)
	 */
	public LoginDialog(Context context, YKCallBack callBack, boolean fillSavedUser, int mode) {
		super(context, ResourceIds.StyleIds.dialogStyle);
		this.context = context;
		// FindPasswordDialog hands back the callback it was given, which is already wrapped.
		this.callBack = callBack instanceof ActionCallbackWrapper ? callBack
				: new ActionCallbackWrapper(callBack, context);
		this.fillSavedUser = fillSavedUser;
		this.mode = mode;
		// The back key cannot dismiss the screen, so it ends only through close, which also stops
		// the socket, timer and SMS receiver.
		setCancelable(false);
		setContentView(BitmapCache.dialogYklogin);

		errorText = (TextView) findViewById(MessageListDialog.errorTextId);
		titleText = (TextView) findViewById(MessageListDialog.titleId);
		accountEdit = (EditTextWithErr) findViewById(MessageListDialog.accountEditId);
		passwordEdit = (EditTextWithErr) findViewById(MessageListDialog.etPwd);
		codeEdit = (EditTextWithErr) findViewById(MessageListDialog.codeEditId);
		sendButton = (Button) findViewById(MessageListDialog.resendButtonId);
		submitButton = (Button) findViewById(MessageListDialog.btnLogin);
		otherLoginButton = (Button) findViewById(MessageListDialog.btnOtherLogin);
		registerButton = (Button) findViewById(MessageListDialog.btnReg);
		nameRegisterText = (TextView) findViewById(MessageListDialog.tvRegName);
		findPasswordText = (TextView) findViewById(MessageListDialog.tvFindPwd);
		cancelButton = (Button) findViewById(MessageListDialog.cancelButtonId);
		// All three fields write into the same error line, and typing into any of them hides it.
		accountEdit.setErrTextView(errorText);
		passwordEdit.setErrTextView(errorText);
		codeEdit.setErrTextView(errorText);

		View.OnClickListener clicks = new View.OnClickListener() {
			public void onClick(View v) {
				if (v == submitButton) {
					submit();
				} else if (v == sendButton) {
					sendCode();
				} else if (v == otherLoginButton) {
					// Switches between the two login modes; setMode hides this button in both
					// register modes.
					setMode(mode == MODE_PASSWORD ? MODE_SMS : MODE_PASSWORD);
				} else if (v == registerButton) {
					setMode(MODE_REGISTER_PHONE);
				} else if (v == nameRegisterText) {
					setMode(MODE_REGISTER_NAME);
				} else if (v == cancelButton) {
					// Cancel is visible only in the register modes and leads back to password
					// login.
					setMode(MODE_PASSWORD);
				} else if (v == findPasswordText) {
					// close runs first so the socket, timer and receiver stop before the next
					// dialog takes over; the callback passed on is already wrapped, which the
					// constructor's instanceof check relies on.
					close();
					new FindPasswordDialog(LoginDialog.this.context, LoginDialog.this.callBack).show();
				}
			}
		};
		for (View v : new View[] { submitButton, sendButton, otherLoginButton, registerButton,
				nameRegisterText, cancelButton, findPasswordText }) {
			v.setOnClickListener(clicks);
		}
	}

	@Override
	public void show() {
		// Lays out the starting mode before the dialog appears; the saved account and password are
		// filled in only when a user name was saved.
		setMode(mode);
		if (fillSavedUser) {
			User saved = AccountManager.getInstance().getSavedUser();
			if (NetworkUtil.isNotEmpty(saved.getUserName())) {
				accountEdit.setText(saved.getUserName());
				passwordEdit.setText(saved.getPassword());
			}
		}
		super.show();
		// Credentials pushed from another device (what=7/8) fill in the form.
		WebSocketManager.getInstance().connect(fillHandler);
	}

	void setMode(int newMode) {
		mode = newMode;
		// Example: MODE_REGISTER_PHONE gives login false and byCode true, so the optional
		// password, the code and the send button show, the login-only buttons hide and cancel
		// appears.
		boolean login = mode == MODE_PASSWORD || mode == MODE_SMS;
		boolean byCode = mode == MODE_SMS || mode == MODE_REGISTER_PHONE;
		titleText.setText(TITLES[mode]);
		submitButton.setText(SUBMIT_TEXTS[mode]);
		otherLoginButton.setText(mode == MODE_SMS ? "账号密码登录" : "短信验证码登录");
		accountEdit.setHint(mode == MODE_PASSWORD ? "账号/手机号" : mode == MODE_REGISTER_NAME ? "昵称" : "手机号");
		passwordEdit.setHint(mode == MODE_REGISTER_PHONE ? "密码（可不填）" : "密码");
		show(passwordEdit, mode != MODE_SMS);
		show(codeEdit, byCode);
		show(sendButton, byCode);
		show(otherLoginButton, login);
		show(registerButton, login);
		show(findPasswordText, login);
		// Nickname registration is offered only when AccountManager enables it.
		show(nameRegisterText, login && AccountManager.getInstance().isUsernameRegistration());
		show(cancelButton, !login);
		// Every mode switch clears any old error.
		errorText.setVisibility(View.INVISIBLE);
	}

	private static void show(View v, boolean visible) {
		v.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	/** The reason a new password is refused, or null when it may be used. */
	static String checkNewPassword(String password, String userName) {
		// The checks run in order and the first one that fails gives the message; a password equal
		// to the user name is refused only after it passes the others.
		if (!NetworkUtil.isValidPassword(password)) {
			return "请输入6~16位字母+数字组合";
		}
		if (NetworkUtil.isAllDigits(password)) {
			return "为弱密码，密码不能为纯数字";
		}
		if (NetworkUtil.isAllLetters(password)) {
			return "为弱密码，密码不能为纯字母";
		}
		if (NetworkUtil.isAllSpecialChars(password)) {
			return "为弱密码，密码不能为纯特殊字符";
		}
		if (password.equals(userName)) {
			return "密码不能与登录名相同";
		}
		return null;
	}

	void submit() {
		String account = accountEdit.getText().toString().trim();
		String password = passwordEdit.getText().toString();
		String code = codeEdit.getText().toString().trim();
		// An empty account stops every mode here, with a prompt for what the mode expects.
		if (account.length() == 0) {
			accountEdit.showErr(mode == MODE_REGISTER_NAME ? "请输入昵称" : mode == MODE_PASSWORD ? "请输入账号" : "请输入手机号");
			return;
		}
		if (mode == MODE_PASSWORD) {
			// Example: typing the saved user name with an empty password skips the format checks
			// and goes to accountLookup instead of passwordLogin.
			if (password.length() == 0 && account.equals(AccountManager.getInstance().getSavedUser().getUserName())) {
				// The account saved on this device is looked up without its password.
				User user = new User();
				user.setUserName(account);
				startLoading("正在登录…");
				SdkApiClient.getInstance().accountLookup(user, new LoginCallback("1", null));
			} else if (!NetworkUtil.isValidAccount(account)) {
				accountEdit.showErr("账号格式错误");
			} else if (!NetworkUtil.isLengthValidPassword(password)) {
				passwordEdit.showErr(password.length() == 0 ? "请输入密码" : "密码为6~16位");
			} else {
				User user = new User();
				user.setUserName(account);
				user.setPassword(password);
				startLoading("正在登录…");
				SdkApiClient.getInstance().passwordLogin(user, new LoginCallback("1", null));
			}
			return;
		}
		if (mode == MODE_REGISTER_NAME) {
			// The reason is worked out before the nickname check, but a bad nickname is reported
			// first.
			String reason = checkNewPassword(password, account);
			if (!NetworkUtil.isValidNickname(account)) {
				accountEdit.showErr("昵称为4~30位字母、数字、下划线");
			} else if (reason != null) {
				passwordEdit.showErr(reason);
			} else {
				startLoading("正在注册…");
				SdkApiClient.getInstance().registerWithNickname(account, password,
						new LoginCallback("3", password));
			}
			return;
		}
		// From here only the two phone modes remain, and both need a valid phone number and a
		// 6-character code.
		if (!NetworkUtil.isPhoneNumber(account)) {
			accountEdit.showErr("请输入正确的手机号");
			return;
		}
		if (code.length() != 6) {
			codeEdit.showErr("验证码错误");
			return;
		}
		// SMS login ignores the password field, which setMode hides in this mode.
		if (mode == MODE_SMS) {
			User user = new User();
			user.setUserName(account);
			startLoading("正在登录…");
			SdkApiClient.getInstance().loginByVerifyCode(user, code, new LoginCallback("2", null));
		} else if (password.length() == 0) {
			startLoading("正在注册…");
			SdkApiClient.getInstance().phoneRegister(code, account, new LoginCallback("3", null));
		} else {
			String reason = checkNewPassword(password, account);
			if (reason != null) {
				passwordEdit.showErr(reason);
				return;
			}
			startLoading("正在注册…");
			SdkApiClient.getInstance().phoneRegisterWithPassword(account, code, password,
					new LoginCallback("3", null));
		}
	}

	/** Sends the SMS code to the phone entered; a second request asks the server to resend it. */
	void sendCode() {
		final String phone = accountEdit.getText().toString().trim();
		if (!NetworkUtil.isPhoneNumber(phone)) {
			accountEdit.showErr(phone.length() == 0 ? "请输入手机号" : "请输入正确的手机号");
			return;
		}
		startLoading("验证码发送中…");
		YKCallBack sent = new YKCallBack() {
			public void onSuccess(Bean bean) {
				progressDialog.dismiss();
				codeSent = true;
				Toast.makeText(context, "验证码已发送，请查看", Toast.LENGTH_SHORT).show();
				// Registers the SMS receiver, whose codes arrive in fillHandler as what=9.
				listenForSms();
				// A successful send locks the button for 60 seconds.
				countDownTimer = startCountDown(sendButton, 60000L);
			}

			public void onFailed(String failReason) {
				progressDialog.dismiss();
				showError(failReason, "验证码发送失败");
			}
		};
		if (codeSent) {
			SdkApiClient.getInstance().requestResetCode(phone, sent);
		} else {
			SdkApiClient.getInstance().requestSmsCode(phone, sent);
		}
	}

	/** Counts down on the send button, which can be pressed again when the time is up. */
	static CountDownTimer startCountDown(final Button button, long millis) {
		button.setEnabled(false);
		return new CountDownTimer(millis, 1000L) {
			public void onTick(long millisUntilFinished) {
				// Integer division truncates, so 59,400 ms left shows as "59秒".
				button.setText(millisUntilFinished / 1000 + "秒");
			}

			public void onFinish() {
				button.setText("重新发送");
				button.setEnabled(true);
			}
		}.start();
	}

	void listenForSms() {
		// Registering only once keeps a second send from adding another receiver; close sets the
		// field back to null, so a later send can register again.
		if (smsReceiver == null) {
			smsReceiver = new SmsReceiver(fillHandler);
			IntentFilter filter = new IntentFilter("android.provider.Telephony.SMS_RECEIVED");
			filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
			context.registerReceiver(smsReceiver, filter);
		}
	}

	void startLoading(String message) {
		progressDialog = LoadingDialog.showLoading(context, message);
	}

	void showError(String failReason, String fallback) {
		// A null reason from the server falls back to the caller's default message.
		errorText.setText(failReason == null ? fallback : failReason);
		errorText.setVisibility(View.VISIBLE);
	}

	/** Dismisses the screen and stops everything it started. */
	void close() {
		// Pairs with the connect in show, so pushed credentials stop arriving once the screen is
		// gone.
		WebSocketManager.getInstance().close();
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
		if (smsReceiver != null) {
			// A failure to unregister is ignored so that dismiss still runs.
			try {
				context.unregisterReceiver(smsReceiver);
			} catch (Exception e) {
			}
			smsReceiver = null;
		}
		dismiss();
	}

	/** what=9: code from an SMS; what=7/8: code or password pushed over the socket. */
	final Handler fillHandler = new Handler(Looper.getMainLooper()) {
		// Runs on the main looper, so it may change the views directly.
		public void handleMessage(Message msg) {
			Bundle data = msg.getData();
			if (msg.what == 7 || msg.what == 8) {
				// A push switches to password mode (what=8) or SMS mode (what=7) only while a
				// login mode is showing; the register modes keep their layout and just receive the
				// values.
				if (mode == MODE_PASSWORD || mode == MODE_SMS) {
					setMode(msg.what == 8 ? MODE_PASSWORD : MODE_SMS);
				}
				// Marks the login as remote in AccountManager before the form is filled.
				AccountManager.getInstance().setRemoteLogin(true);
				accountEdit.setText(data.getString("USERNAME"));
			}
			if (msg.what == 8) {
				passwordEdit.setText(data.getString("PWD"));
			} else if (msg.what == 7 || msg.what == 9) {
				codeEdit.setText(data.getString("VERIFY_NO"));
			}
		}
	};

	/**
	 * Shared reply handler for every login and registration request; loginType is passed to
	 * reportLogin, "1" for password or saved-account login, "2" for SMS login and "3" for
	 * registration.
	 */
	final class LoginCallback implements YKCallBack {
		private final String loginType;
		/** Kept on the user when the reply does not carry it (nickname registration). */
		private final String password;

		LoginCallback(String loginType, String password) {
			this.loginType = loginType;
			this.password = password;
		}

		public void onSuccess(Bean bean) {
			progressDialog.dismiss();
			// The reply bean is cast to User, so every request given this callback must answer
			// with a User.
			User user = (User) bean;
			if (password != null) {
				user.setPassword(password);
			}
			// The screen closes before the game callback runs, so the game hears of the login only
			// after the socket, timer and receiver have stopped.
			close();
			Toast.makeText(context, user.getUserName() + ",欢迎回来", Toast.LENGTH_SHORT).show();
			SdkApiClient.reportLogin(user.getUserName(), loginType);
			callBack.onSuccess(user);
		}

		public void onFailed(String failReason) {
			progressDialog.dismiss();
			// On failure the dialog stays open so the user can try again.
			showError(failReason, "登录失败");
		}
	}
}
