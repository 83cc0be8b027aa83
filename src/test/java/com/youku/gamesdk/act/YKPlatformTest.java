/*
 * Drives the SDK's public entry points (init, login, logout, pay) under Robolectric against the
 * local GameServer from TestEnv. Each test checks what those calls leave behind: stored settings,
 * started or stopped services, dialogs and the callback's answer. The @Before runs init and waits
 * until three things are true: init has answered, its install log has reached the server, and the
 * float item config is stored. It then clears the answer slot so each test reads only its own
 * result. The route helper starts YKInitActivity with a "from" extra and checks that closing the
 * dialog it shows finishes the activity.
 */
package com.youku.gamesdk.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.youku.gamesdk.TestEnv;
import com.youku.gamesdk.activity.YKInitActivity;
import com.youku.gamesdk.data.Bean;
import com.youku.gamesdk.data.User;
import com.youku.gamesdk.data.UserInfo;
import com.youku.gamesdk.data.YKPayBean;
import com.youku.gamesdk.lib.ResourceIds;
import com.youku.gamesdk.lib.SdkConfig;
import com.youku.gamesdk.memfloat.FloatService;
import com.youku.gamesdk.memfloat.YKSDKPushRelayService;
import com.youku.gamesdk.orderlist.MessageListDialog;
import com.youku.gamesdk.video.BitmapCache;
import com.youku.gamesdk.widget.LoginDialog;

import standin.GameServer;

@RunWith(RobolectricTestRunner.class)
public class YKPlatformTest {
	private GameServer server;
	private Activity game;
	/**
	 * Single slot written by gameCallback: the Bean on success, or "failed: " plus the reason on
	 * failure; tests set it back to null before the step they check.
	 */
	private final Object[] answer = new Object[1];

	private final YKCallBack gameCallback = new YKCallBack() {
		public void onSuccess(Bean bean) {
			answer[0] = bean;
		}

		public void onFailed(String failReason) {
			answer[0] = "failed: " + failReason;
		}
	};

	@Before
	public void init() {
		server = TestEnv.server();
		game = Robolectric.buildActivity(Activity.class).setup().get();
		YKPlatform.init(game, "1001", "key", "2001", "Game", gameCallback);
		// Init answers asynchronously, so all three conditions are awaited together, not just the
		// callback; the test then cannot run ahead of the install log request or the float config
		// load.
		TestEnv.await(() -> answer[0] != null && !server.requests("/install_log").isEmpty()
				&& AccountManager.loadFloatItemConfig(game) != null);
		// Cleared so that init's answer is not read later as a login or pay answer.
		answer[0] = null;
	}

	@Test
	public void initStoresServerSettingsAndResources() {
		assertEquals(server.payTypes, AccountManager.getInstance().getPayChannels());
		assertEquals(server.upSms, SdkConfig.upSms);
		assertTrue(SdkConfig.downSmsList.contains("1069000002"));
		assertNotEquals(0, ResourceIds.StyleIds.dialogStyle);
		assertNotEquals(0, BitmapCache.dialogYklogin);
	}

	@Test
	public void loginStartsFloatAndPushRelayAndLogoutClearsUser() throws Exception {
		server.addAccount("tester", "secret1");
		YKPlatform.login(game, gameCallback);
		Dialog login = ShadowDialog.getLatestDialog();
		assertTrue(login instanceof LoginDialog);
		((TextView) login.findViewById(MessageListDialog.accountEditId)).setText("tester");
		((TextView) login.findViewById(MessageListDialog.etPwd)).setText("secret1");
		login.findViewById(MessageListDialog.btnLogin).performClick();
		Application app = RuntimeEnvironment.getApplication();
		// The two services may start in either order, so each started intent is put in a slot by
		// class: index 0 for FloatService, index 1 for any other, which the assertion below pins
		// to the push relay.
		Intent[] started = new Intent[2];
		TestEnv.await(() -> {
			Intent i = shadowOf(app).getNextStartedService();
			if (i != null) {
				started[i.getComponent().getClassName().equals(FloatService.class.getName()) ? 0 : 1] = i;
			}
			return started[0] != null && started[1] != null;
		});
		assertEquals("tester", ((User) answer[0]).getUserName());
		// The float receives the logged-in profile through the serializable extra "vipBean".
		assertTrue(((UserInfo) started[0].getSerializableExtra("vipBean")).getLoggedIn());
		assertEquals(YKSDKPushRelayService.class.getName(), started[1].getComponent().getClassName());

		YKPlatform.logout(game);
		// Logout must stop the float service that login started and leave no user logged in.
		assertEquals(FloatService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
		assertFalse(AccountManager.getInstance().isLoggedIn());

		answer[0] = null; // paying with coins after logout: the server's answer shows, then the game hears
		YKPayBean bean = new YKPayBean();
		bean.setAmount("600");
		bean.setProductName("sword");
		// Pay shows its dialog asynchronously; comparing with the dialog that was latest before
		// the call detects the new one, because an earlier dialog can still be the latest.
		Dialog before = ShadowDialog.getLatestDialog();
		YKPlatform.pay(game, bean, gameCallback);
		TestEnv.await(() -> ShadowDialog.getLatestDialog() != before);
		Dialog pay = ShadowDialog.getLatestDialog();
		pay.findViewById(MessageListDialog.idBeanRow).performClick();
		Thread.sleep(1050); // the pay button ignores a second tap within 1 s
		pay.findViewById(MessageListDialog.idPayButton).performClick();
		// After logout the server refuses the coin payment; waiting for its exact message as a
		// toast proves the server's reply reached the UI.
		TestEnv.await(() -> "帐号身份已过期，请退出后重新登录！".equals(ShadowToast.getTextOfLatestToast()));
		pay.findViewById(MessageListDialog.idClose).performClick();
		// Closing the pay dialog opens a confirmation dialog; its positive button ends the
		// payment, and the game then hears onFailed with the cancel reason.
		ShadowDialog.getLatestDialog().findViewById(MessageListDialog.idPositiveButton).performClick();
		assertEquals("failed: 操作取消", answer[0]);
	}

	/**
	 * Opens YKInitActivity as the float would, with "from" choosing the screen. The latest dialog
	 * must be showing right after setup, and clicking closeId must make the activity finish.
	 * closeId differs per call because each screen's layout has its own close control.
	 */
	private void route(String from, int closeId) {
		Intent intent = new Intent(game, YKInitActivity.class).putExtra("from", from);
		YKInitActivity activity = Robolectric.buildActivity(YKInitActivity.class, intent).setup().get();
		Dialog shown = ShadowDialog.getLatestDialog();
		assertTrue(shown.isShowing());
		shown.findViewById(closeId).performClick();
		TestEnv.await(activity::isFinishing);
	}

	@Test
	public void floatOpensMessageCentre() {
		route("FloatService", MessageListDialog.closeImageId);
	}

	@Test
	public void floatMoreOpensUserCentre() {
		// Twelve flags, one per float item, all switched on.
		boolean[] enabled = new boolean[12];
		java.util.Arrays.fill(enabled, true);
		AccountManager.getInstance().saveItemEnabled(enabled); // as the float's "more" button does
		route("moreByFloatService", MessageListDialog.closeButtonId);
	}

	@Test
	public void floatOpensPhoneBind() {
		route("BindByPreCenter", MessageListDialog.cancelButtonId);
	}

	@Test
	public void floatOpensActivationCodes() {
		route("CodeByPreCenter", MessageListDialog.listCloseButton);
	}

	@Test
	public void floatOpensOrderHistory() {
		route("OrderByPreCenter", MessageListDialog.closeButton);
	}

	@Test
	public void floatOpensTasks() {
		route("TaskByPreCenter", MessageListDialog.closeButton);
	}
}
