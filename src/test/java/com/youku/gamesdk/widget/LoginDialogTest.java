/*
 * Exercises the login dialog and its neighbours against the GameServer from TestEnv. The flows
 * covered are password and SMS login, a code pushed over the socket, phone and nickname
 * registration, password reset, phone binding, account change and an expired session. Each test
 * opens a LoginDialog, or a platform call that shows one, on a plain Robolectric activity. It
 * fills the dialog's fields, clicks, and waits with TestEnv.await. The shared game callback stores
 * the success Bean in result and sets done, and it ignores failures. Failing paths are therefore
 * checked through the error text, toasts or server state.
 */
package com.youku.gamesdk.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.youku.gamesdk.TestEnv;
import com.youku.gamesdk.act.AccountManager;
import com.youku.gamesdk.act.YKPlatform;
import com.youku.gamesdk.act.YKCallBack;
import com.youku.gamesdk.data.Bean;
import com.youku.gamesdk.data.User;
import com.youku.gamesdk.data.YKPayBean;
import com.youku.gamesdk.lib.ResourceIds;
import com.youku.gamesdk.orderlist.MessageListDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.GameServer;

@RunWith(RobolectricTestRunner.class)
public class LoginDialogTest {

	final GameServer server = TestEnv.server();
	Activity activity;
	Bean result;
	boolean done;
	final YKCallBack game = new YKCallBack() {
		public void onSuccess(Bean bean) {
			result = bean;
			done = true;
		}

		public void onFailed(String failReason) {
		}
	};

	/**
	 * Each test gets a fresh activity. AccountManager is given an app key and an app id, and
	 * ResourceIds are resolved against that activity before any dialog is built.
	 */
	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		AccountManager.getInstance().init(activity);
		AccountManager.getInstance().setAppKey("test-key");
		AccountManager.getInstance().setAppId("app1");
		ResourceIds.resolveResourceIds(activity);
	}

	LoginDialog open(int mode) {
		LoginDialog d = new LoginDialog(activity, game, false, mode);
		d.show();
		return d;
	}

	/**
	 * Returns the error text only while its view is visible and null otherwise, so a hidden
	 * leftover message does not count as an error.
	 */
	String error(LoginDialog d) {
		return d.errorText.getVisibility() == View.VISIBLE ? d.errorText.getText().toString() : null;
	}

	/** Presses "send code" and returns the code the server issued once the countdown runs. */
	String sendCode(LoginDialog d, String phone) {
		d.accountEdit.setText(phone);
		d.sendButton.performClick();
		// The send button stays disabled while the countdown runs. The code is read back from the
		// server only once the button has gone disabled.
		TestEnv.await(() -> !d.sendButton.isEnabled());
		return server.lastCode(phone);
	}

	/**
	 * Fills the account and password fields and submits. Nickname registration uses the same two
	 * fields for the name and the password.
	 */
	void login(LoginDialog d, String account, String password) {
		d.accountEdit.setText(account);
		d.passwordEdit.setText(password);
		d.submitButton.performClick();
	}

	/**
	 * A wrong password shows the server's error text. The right password logs in, closes the
	 * dialog and saves the password. A later login with an empty password then still succeeds.
	 */
	@Test
	public void passwordLoginNeedsTheRegisteredPassword() {
		server.addAccount("player01", "abc123");
		LoginDialog d = open(LoginDialog.MODE_PASSWORD);
		login(d, "player01", "wrong99");
		TestEnv.await(() -> error(d) != null);
		assertEquals("密码错误", error(d));
		login(d, "player01", "abc123");
		TestEnv.await(() -> done);
		assertEquals("player01", ((User) result).getUserName());
		assertFalse(d.isShowing());
		// The saved user keeps the password exactly as it was typed.
		assertEquals("abc123", AccountManager.getInstance().getSavedUser().getPassword());
		// done is reset so that the next await waits for the second login instead of passing at
		// once.
		done = false;
		login(open(LoginDialog.MODE_PASSWORD), "player01", ""); // the account saved here is looked up
		TestEnv.await(() -> done);
	}

	/** An incoming SMS as the system broadcasts it: one 3GPP deliver PDU, UCS-2 text. */
	static Intent sms(String body) throws Exception {
		// UTF-16BE encodes the body two bytes per character. The final header entry is the text's
		// byte count cast to a byte.
		byte[] text = body.getBytes("UTF-16BE");
		java.io.ByteArrayOutputStream pdu = new java.io.ByteArrayOutputStream();
		pdu.write(new byte[] { 0, 4, 11, (byte) 0x81, 0x01, (byte) 0x96, 0, 0, 0, (byte) 0xF2, 0, 8,
				0x51, 0x21, 0x61, (byte) 0x80, 0, 0, 0, (byte) text.length });
		pdu.write(text);
		// The PDU is delivered as a one-element pdus array with the format extra set to 3gpp.
		return new Intent("android.provider.Telephony.SMS_RECEIVED")
				.putExtra("pdus", new Object[] { pdu.toByteArray() }).putExtra("format", "3gpp");
	}

	/**
	 * The dialog takes the code out of the broadcast SMS text and fills codeEdit by itself. The
	 * test only submits once that field holds the code the server issued.
	 */
	@Test
	public void smsLoginWithTheCodeFromTheSms() throws Exception {
		LoginDialog d = open(LoginDialog.MODE_SMS);
		String code = sendCode(d, "13800000001");
		activity.sendBroadcast(sms("验证码" + code + "，5分钟内有效"));
		TestEnv.await(() -> code.equals(d.codeEdit.getText().toString()));
		d.submitButton.performClick();
		TestEnv.await(() -> done);
		assertEquals("13800000001", ((User) result).getUserName());
	}

	/**
	 * A new handshake on the server shows that the dialog's socket has connected before the push
	 * is sent. The push switches the dialog to SMS mode and fills in the phone and a six-digit
	 * code.
	 */
	@Test
	public void codePushedOverTheSocketFillsTheForm() {
		int before = server.socketHandshakes().size();
		LoginDialog d = open(LoginDialog.MODE_PASSWORD);
		TestEnv.await(() -> server.socketHandshakes().size() > before);
		server.pushLogin("13800000002", true);
		TestEnv.await(() -> d.codeEdit.getText().length() == 6);
		assertEquals(LoginDialog.MODE_SMS, d.mode);
		assertEquals("13800000002", d.accountEdit.getText().toString());
	}

	/**
	 * The phone registration is flagged as a new user, and the server must then hold an account
	 * under that phone number.
	 */
	@Test
	public void registerByPhone() {
		LoginDialog d = open(LoginDialog.MODE_REGISTER_PHONE);
		d.codeEdit.setText(sendCode(d, "13800000003"));
		d.submitButton.performClick();
		TestEnv.await(() -> done);
		assertEquals("YES", ((User) result).getIsNewUser());
		assertTrue(server.account("13800000003") != null);
	}

	@Test
	public void registerByNickname() {
		LoginDialog d = open(LoginDialog.MODE_REGISTER_NAME);
		login(d, "nick_01", "pass1234");
		TestEnv.await(() -> done);
		assertEquals("YES", ((User) result).getIsNewUser());
		assertTrue(server.account("nick_01") != null);
	}

	/**
	 * The reset runs through two dialogs. The first dialog's next button triggers the code; the
	 * await then waits for a dialog with a code field. Confirming the code with a new password
	 * reports success to the game callback, and a fresh dialog then logs in with the new password.
	 */
	@Test
	public void resetPasswordThenLogInWithTheNewOne() {
		// The account is given this phone number, the same number the reset flow later reads the
		// code for.
		server.addAccount("13800000005", "old123a").phone = "13800000005";
		LoginDialog d = open(LoginDialog.MODE_PASSWORD);
		d.findPasswordText.performClick();
		Dialog find = ShadowDialog.getLatestDialog();
		((EditText) find.findViewById(MessageListDialog.accountEditId)).setText("13800000005");
		find.findViewById(MessageListDialog.nextButtonId).performClick();
		TestEnv.await(() -> ShadowDialog.getLatestDialog().findViewById(MessageListDialog.codeEditId) != null);
		Dialog verify = ShadowDialog.getLatestDialog();
		((EditText) verify.findViewById(MessageListDialog.codeEditId)).setText(server.lastCode("13800000005"));
		((EditText) verify.findViewById(MessageListDialog.passwordEditId)).setText("new123b");
		verify.findViewById(MessageListDialog.confirmButtonId).performClick();
		TestEnv.await(() -> done);
		done = false;
		LoginDialog again = open(LoginDialog.MODE_PASSWORD);
		login(again, "13800000005", "new123b");
		TestEnv.await(() -> done);
	}

	/**
	 * Every case is refused by the dialog itself: an empty account, a three-character password
	 * outside 6 to 16, and, in nickname registration, a password equal to the name. No progress
	 * dialog is ever created.
	 */
	@Test
	public void invalidFieldsAreRefusedBeforeAnyRequest() {
		LoginDialog d = open(LoginDialog.MODE_PASSWORD);
		d.submitButton.performClick();
		assertEquals("请输入账号", error(d));
		login(d, "player02", "ab1");
		assertEquals("密码为6~16位", error(d));
		d.setMode(LoginDialog.MODE_REGISTER_NAME);
		login(d, "player02", "player02");
		assertEquals("密码不能与登录名相同", error(d));
		assertNull(d.progressDialog);
	}

	@Test
	public void bindPhone() {
		GameServer.Account a = server.addAccount("binder01", "abc123");
		User u = new User();
		u.setUserName("binder01");
		u.setUid(a.uid);
		u.setYtid(a.ytid);
		AccountManager.getInstance().setCurrentUser(u);
		// The dialog is shown for the current user built just above, with the uid and ytid of a
		// server account.
		PhoneBindDialog d = new PhoneBindDialog(activity, game, "4");
		d.show();
		d.phoneEdit.setText("13800000007");
		d.sendButton.performClick();
		TestEnv.await(() -> !d.sendButton.isEnabled());
		assertEquals(1, server.codesSent("13800000007")); // one press, one SMS
		d.codeEdit.setText(server.lastCode("13800000007"));
		d.bindButton.performClick();
		TestEnv.await(() -> done);
		// Binding must store the phone on the server's account and mark the name as bound in
		// AccountManager.
		assertEquals("13800000007", a.phone);
		assertTrue(AccountManager.getInstance().isPhoneBound("binder01"));
	}

	/**
	 * After a login through YKPlatform, the change-account broadcast, whose action ends with the
	 * app id, must log the user out and show a LoginDialog other than the first one.
	 */
	@Test
	public void changeAccountFromTheFloatLogsOutAndShowsTheLogin() {
		server.addAccount("player03", "abc123");
		YKPlatform.login(activity, game);
		LoginDialog first = (LoginDialog) ShadowDialog.getLatestDialog();
		login(first, "player03", "abc123");
		TestEnv.await(() -> done);
		assertTrue(AccountManager.getInstance().isLoggedIn());
		activity.sendBroadcast(new Intent("android.youku.change_account" + YKPlatform.getAppId()));
		TestEnv.await(() -> ShadowDialog.getLatestDialog() instanceof LoginDialog
				&& ShadowDialog.getLatestDialog() != first);
		assertFalse(AccountManager.getInstance().isLoggedIn());
	}

	/**
	 * A saved session whose uid the server does not know is paid with through the coin row. The
	 * expired-session reply must show its toast and leave the stored token empty.
	 */
	@Test
	public void expiredSessionClearsTheTokenWithAToast() throws Exception {
		User u = new User();
		u.setUserName("ghost");
		u.setUid("no-such-uid");
		u.setSession("old-session");
		AccountManager.getInstance().setCurrentUser(u); // saved by an earlier run
		java.lang.reflect.Field instance = AccountManager.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null); // this run: no login yet
		YKPlatform.init(activity, "app1", "test-key", "2001", "Game", game);
		TestEnv.await(() -> done);
		YKPayBean bean = new YKPayBean();
		bean.setAmount("600");
		bean.setProductName("sword");
		Dialog before = ShadowDialog.getLatestDialog();
		YKPlatform.pay(activity, bean, game);
		TestEnv.await(() -> ShadowDialog.getLatestDialog() != before);
		Dialog pay = ShadowDialog.getLatestDialog();
		pay.findViewById(MessageListDialog.idBeanRow).performClick();
		Thread.sleep(1050); // the pay button ignores a second tap within 1 s
		pay.findViewById(MessageListDialog.idPayButton).performClick();
		TestEnv.await(() -> "帐号身份已过期，请退出后重新登录！".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("", AccountManager.getInstance().getToken());
	}
}
