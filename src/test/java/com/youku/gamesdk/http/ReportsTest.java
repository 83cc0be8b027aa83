/*
 * Checks what init, login and payment report. Each must reach the local GameServer as a logged
 * request and also be recorded as an analytics event carrying the same parameters. The @Before
 * switches on the server's update version and Reyun switch only around the init call, so init
 * answers with update info. It resets both in a finally block, so tests that later use the same
 * server see the defaults even if init fails.
 */
package com.youku.gamesdk.http;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import com.youku.analytics.AnalyticsAgent;
import com.youku.gamesdk.TestEnv;
import com.youku.gamesdk.act.AccountManager;
import com.youku.gamesdk.act.YKCallBack;
import com.youku.gamesdk.act.YKPlatform;
import com.youku.gamesdk.data.Bean;
import com.youku.gamesdk.data.UpdateBean;
import com.youku.gamesdk.data.User;
import com.youku.gamesdk.data.YKPayBean;
import com.youku.gamesdk.orderlist.MessageListDialog;
import com.youku.gamesdk.widget.LoginDialog;

import standin.GameServer;

@RunWith(RobolectricTestRunner.class)
public class ReportsTest {
	private GameServer server;
	private Activity game;
	private final Object[] answer = new Object[1];

	private final YKCallBack callback = new YKCallBack() {
		public void onSuccess(Bean bean) {
			answer[0] = bean;
		}

		public void onFailed(String failReason) {
			answer[0] = failReason;
		}
	};

	@Before
	public void init() {
		server = TestEnv.server();
		server.updateVersion = 7;
		server.reyunSwitch = true;
		game = Robolectric.buildActivity(Activity.class).setup().get();
		try {
			YKPlatform.init(game, "1001", "key", "2001", "Game", callback);
			// Init's answer arrives through the main looper; with updateVersion set to 7, the
			// answer read by the first test is an UpdateBean.
			TestEnv.await(() -> answer[0] != null);
		} finally {
			server.updateVersion = 0;
			server.reyunSwitch = false;
		}
	}

	/** The server's log on path carrying key=value; the analytics stand-in got the same params as event. */
	@SuppressWarnings("unchecked")
	private Map<String, String> logged(String path, String event, String key, String value) {
		// logged polls the server's requests on path and keeps the last one whose key equals
		// value. It then requires an analytics event of the given name whose params contain every
		// entry of that request. The event may carry extra params, but the request may not carry
		// any the event lacks.
		Map<String, String>[] sent = new Map[1];
		TestEnv.await(() -> {
			for (Map<String, String> r : server.requests(path)) {
				// Later matches overwrite earlier ones, so if several requests carry the same
				// value, the most recent is used.
				sent[0] = value.equals(r.get(key)) ? r : sent[0];
			}
			return sent[0] != null;
		});
		for (AnalyticsAgent.Event e : AnalyticsAgent.EVENTS) {
			if (event.equals(e.name) && e.params.entrySet().containsAll(sent[0].entrySet())) {
				return sent[0];
			}
		}
		throw new AssertionError("no analytics event " + event);
	}

	@Test
	public void initHandsTheGameTheServersUpdateInfo() {
		UpdateBean update = (UpdateBean) answer[0];
		// The server's version-7 update is checked through UpdateBean's getters; the expected
		// download URL is built from the yk.server property that TestEnv set.
		assertEquals("can", update.getFileMd5());
		assertEquals("1.7", update.getVersionName());
		assertEquals("7", update.getApkName());
		assertEquals(System.getProperty("yk.server") + "/download/game-7.apk", update.getFileSize());
	}

	@Test
	public void loginIsReportedToServerAndAnalytics() {
		server.addAccount("logger", "secret1");
		// The login dialog is built and shown directly instead of going through YKPlatform.login.
		Dialog login = new LoginDialog(game, callback);
		login.show();
		((TextView) login.findViewById(MessageListDialog.accountEditId)).setText("logger");
		((TextView) login.findViewById(MessageListDialog.etPwd)).setText("secret1");
		login.findViewById(MessageListDialog.btnLogin).performClick();
		// The login log is found by account name, and its uid must be the one the server gave that
		// account.
		assertEquals(server.account("logger").uid, logged("/login_log", "登录", "account", "logger").get("uid"));
		TestEnv.await(() -> !server.requests("/receive/track/install").isEmpty()
				&& !server.requests("/receive/track/loggedin").isEmpty()); // the Reyun switch is on
	}

	@Test
	public void paymentIsReportedToServerAndAnalytics() throws Exception {
		// The nanoTime suffix keeps the name unique among tests that share the one server.
		GameServer.Account a = server.addAccount("buyer" + System.nanoTime(), "secret1");
		User user = new User();
		user.setUid(a.uid);
		user.setUserName(a.name);
		// Setting the user directly skips a login request, so pay finds a current user.
		AccountManager.getInstance().setCurrentUser(user);
		YKPayBean bean = new YKPayBean();
		bean.setAmount("600");
		bean.setProductName("宝剑");
		YKPlatform.pay(game, bean, callback);
		TestEnv.await(() -> ShadowDialog.getLatestDialog() != null);
		// Waits past the pay button's 1 s tap guard before clicking.
		Thread.sleep(1050);
		ShadowDialog.getLatestDialog().findViewById(MessageListDialog.idPayButton).performClick();
		// The payment log is found by the user's uid and must carry the amount set on the
		// YKPayBean.
		assertEquals("600", logged("/payment_log", "支付", "userId", a.uid).get("payAmount"));
	}
}
