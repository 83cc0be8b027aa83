/*
 * Exercises the floating menu service FloatService and the screens it opens, using a fresh account
 * on the local GameServer for each test. setUp prepares AccountManager and resource ids and
 * installs that account as the current user. startFloat then repeats what init and login do before
 * the float appears: it fetches float orders and the user profile, and starts the service only
 * after both calls have answered. Tests click the service's package-visible buttons and read its
 * flags directly. They read started activities back one at a time through opened.
 */
package com.youku.gamesdk.memfloat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.youku.gamesdk.TestEnv;
import com.youku.gamesdk.act.AccountManager;
import com.youku.gamesdk.act.YKCallBack;
import com.youku.gamesdk.activity.YKInitActivity;
import com.youku.gamesdk.data.Bean;
import com.youku.gamesdk.data.KeyValueBean;
import com.youku.gamesdk.data.User;
import com.youku.gamesdk.http.SdkApiClient;
import com.youku.gamesdk.lib.ResourceIds;
import com.youku.gamesdk.orderlist.MessageListDialog;
import com.youku.gamesdk.util.NetworkUtil;
import com.youku.gamesdk.video.VideoUploadService;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.GameServer;

@RunWith(RobolectricTestRunner.class)
public class FloatServiceTest {

	/**
	 * One server for the whole run; setUp gives each test its own account by adding a nanoTime
	 * suffix to the name.
	 */
	final GameServer server = TestEnv.server();
	Application app;
	GameServer.Account acc;
	ServiceController<FloatService> controller;
	FloatService svc;
	/**
	 * Counts callback answers for the waits; it must be reset to 0 before startFloat runs again,
	 * or its wait for 2 could pass before the new answers arrive.
	 */
	int answers;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		AccountManager.getInstance().init(app);
		// The app id "app1" is the suffix that the change-account broadcast action is expected to
		// end with.
		AccountManager.getInstance().setAppId("app1");
		ResourceIds.resolveResourceIds(app);
		acc = server.addAccount("floater" + System.nanoTime(), "pw1234");
		User u = new User();
		u.setUid(acc.uid);
		u.setYtid(acc.ytid);
		u.setUserName(acc.name);
		u.setSession("s1");
		AccountManager.getInstance().setUser(u);
	}

	/** What init and login do before the float starts: float orders, user profile, then the service with "vipBean". */
	void startFloat() {
		YKCallBack count = new YKCallBack() {
			public void onSuccess(Bean bean) {
				answers++;
			}

			public void onFailed(String failReason) {
				answers++;
			}
		};
		// Both fetches may succeed or fail; either way they count, so the float starts once the
		// profile passed as "vipBean" is settled.
		SdkApiClient.getInstance().fetchFloatOrders(count);
		SdkApiClient.getInstance().fetchUserProfile(count);
		TestEnv.await(() -> answers == 2);
		Intent intent = new Intent(app, FloatService.class);
		intent.putExtra("vipBean", AccountManager.getInstance().getUserInfo());
		// Only change_account is passed as a float item.
		intent.putStringArrayListExtra("yk_float_items", new ArrayList<String>(Arrays.asList("change_account")));
		// startCommand(0, 1): no flags, start id 1.
		controller = Robolectric.buildService(FloatService.class, intent).create().startCommand(0, 1);
		svc = controller.get();
		// The float view is attached and shown asynchronously, so the test waits for both before
		// clicking anything.
		TestEnv.await(() -> svc.view.isAttachedToWindow() && svc.view.getVisibility() == View.VISIBLE);
	}

	/**
	 * Returns the next started activity as its simple class name, plus ":" and the "from" extra
	 * when present; for example, WebViewVipActivity started with "from" = "1" gives
	 * "WebViewVipActivity:1". Each call consumes one started intent, so calls must follow the
	 * starts in order.
	 */
	String opened() {
		Intent i = shadowOf(app).getNextStartedActivity();
		String from = i.getStringExtra("from");
		return i.getComponent().getShortClassName().replaceAll(".*\\.", "") + (from == null ? "" : ":" + from);
	}

	@Test
	public void floatShowsAfterLoginAndEveryItemOpensItsScreen() {
		startFloat();
		// checkActivities(true) makes Robolectric fail on starting an activity that does not
		// resolve, so each item's target must be declared.
		shadowOf(app).checkActivities(true);
		FloatService.openItem(svc, 1);
		// Item 1 shows a toast instead of opening a screen.
		assertEquals("请下载最新的优酷视频客户端！", ShadowToast.getTextOfLatestToast());
		FloatService.openItem(svc, 2);
		// Item 2 opens the float's sub panel in place.
		assertEquals(View.VISIBLE, svc.subPanel.getVisibility());
		FloatService.openItem(svc, 5);
		ArrayList<Intent> sent = new ArrayList<Intent>(shadowOf(app).getBroadcastIntents());
		// Item 5 broadcasts the change-account action with the app id appended.
		assertEquals("android.youku.change_account" + "app1", sent.get(sent.size() - 1).getAction());
		String[] screens = { "WebViewVipActivity", "YKInitActivity:FloatService", "YKInitActivity:BindByPreCenter",
				"WebViewVipActivity:1", "YKInitActivity:CodeByPreCenter", "YKInitActivity:OrderByPreCenter",
				"YKInitActivity:TaskByPreCenter", "WebViewWelfareActivity:welfare", "ConsumeBenefitsActivity" };
		// items[k] must open screens[k]; items 1, 2 and 5 open no activity and are checked above.
		int[] items = { 3, 4, 6, 7, 8, 9, 10, 11, 12 };
		for (int k = 0; k < items.length; k++) {
			FloatService.openItem(svc, items[k]);
			assertEquals(screens[k], opened());
		}
		svc.vipButton.performClick();
		// The vip button opens the user centre through YKInitActivity with "from" =
		// "moreByFloatService".
		assertEquals("YKInitActivity:moreByFloatService", opened());
	}

	@Test
	public void withoutAProfileTheMenuOffersHideWhoseConfirmClosesTheFloat() {
		AccountManager.getInstance().getCurrentUser().setUid("gone"); // the server answers the profile with error -1
		startFloat();
		svc.mainButton.performClick();
		// With no profile, opening the menu shows nonVipButton, whose click offers to hide the
		// float.
		assertEquals(View.VISIBLE, svc.nonVipButton.getVisibility());
		svc.nonVipButton.performClick();
		ShadowDialog.getLatestDialog().findViewById(MessageListDialog.dialogConfirm).performClick();
		// Confirming hide stops the service; destroy then runs onDestroy, after which the float
		// view must be detached.
		assertEquals(FloatService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
		controller.destroy();
		assertTrue(!svc.view.isAttachedToWindow());
	}

	@Test
	public void userCentreShowsTheServersBalanceAndPoints() {
		// 1250 and 30 on the server account must appear as "12.5" and "30" in the centre, so the
		// balance is shown divided by 100.
		acc.balance = 1250;
		acc.points = 30;
		startFloat();
		svc.vipButton.performClick();
		// The vip click only starts YKInitActivity; building that activity from the intent is what
		// shows the centre dialog.
		Activity host = Robolectric.buildActivity(YKInitActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
		Dialog centre = ShadowDialog.getLatestDialog();
		TextView balance = centre.findViewById(MessageListDialog.balanceId);
		TextView points = centre.findViewById(MessageListDialog.pointsId);
		// Both values load asynchronously; the balance text is trimmed so that only the number is
		// compared.
		TestEnv.await(() -> "30".equals(points.getText().toString()) && "12.5".equals(balance.getText().toString().trim()));
		assertEquals(acc.name, ((TextView) centre.findViewById(MessageListDialog.userNameId)).getText().toString());
		int[] slots = { MessageListDialog.slot1Id, MessageListDialog.slot2Id, MessageListDialog.slot3Id, MessageListDialog.slot4Id,
				MessageListDialog.slot5Id, MessageListDialog.slot6Id, MessageListDialog.slot7Id, MessageListDialog.slot8Id };
		// Each slot appends "1" if visible and "0" if not, so the string reads slots 1 to 8 from
		// left to right.
		StringBuilder shown = new StringBuilder();
		for (int id : slots) {
			shown.append(centre.findViewById(id).getVisibility() == View.VISIBLE ? "1" : "0");
		}
		assertEquals("11111000", shown.toString()); // five items enabled, five tiles
		centre.findViewById(MessageListDialog.closeButtonId).performClick();
		assertTrue(host.isFinishing());
	}

	@Test
	public void messagesItemShowsARedDotOnlyWhileNoPhoneIsBound() {
		// A user who must bind a phone should get item 1, the messages item, toggled and the
		// collapse icon visible.
		AccountManager.getInstance().setNeedBindPhone(true);
		// itemsFetched is static and outlives each service instance, so it is cleared before each
		// start and awaited after.
		FloatService.itemsFetched = false;
		startFloat();
		TestEnv.await(() -> FloatService.itemsFetched);
		assertTrue(svc.itemToggled[1]);
		assertEquals(View.VISIBLE, svc.collapseIcon.getVisibility());
		controller.destroy();
		// With an account bound, the next start must clear both the toggle and the icon.
		AccountManager.getInstance().setBoundAccount(acc.name);
		FloatService.itemsFetched = false;
		// Reset so that startFloat waits for the new pair of replies.
		answers = 0;
		startFloat();
		TestEnv.await(() -> FloatService.itemsFetched);
		assertTrue(!svc.itemToggled[1]);
		assertEquals(View.GONE, svc.collapseIcon.getVisibility());
	}

	@Test
	public void tasksAreListedAndAFinishedPayTaskCreditsItsPoints() {
		// A pay task tied to this account's uid; the 50 is the points it credits.
		server.addTask("pay" + acc.uid, "3", 50, 0, "支付任意金额");
		User u = new User();
		u.setUserName(acc.name);
		u.setPassword("pw1234");
		// Logs in through the server instead of setting the user directly; the single counted
		// answer marks success.
		SdkApiClient.getInstance().passwordLogin(u, new YKCallBack() {
			public void onSuccess(Bean bean) {
				answers++;
			}

			public void onFailed(String failReason) {
			}
		});
		TestEnv.await(() -> answers == 1);
		Intent intent = new Intent(app, YKInitActivity.class).putExtra("from", "TaskByPreCenter");
		Robolectric.buildActivity(YKInitActivity.class, intent).setup();
		ListView list = ShadowDialog.getLatestDialog().findViewById(MessageListDialog.listViewId);
		// The task list fills asynchronously; waiting for a row shows the server's tasks arrived
		// before the pay state is reported.
		TestEnv.await(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);

		// Reporting the "pay" state completes the task; the toast carrying +50 confirms the
		// credit.
		NetworkUtil.notifyTaskState(app, "pay");
		TestEnv.await(() -> "已支付成功，+50优酷积分".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(50, acc.points); // credited to the account logged in on this device
	}

	@Test
	public void aConfigOfFewerThanTenItemsStillShowsTheFloat() {
		// Float orders with four keys, fewer than ten items; creating the service must not make it
		// stop itself.
		KeyValueBean five = new KeyValueBean();
		five.setKey("4,1,2,10");
		five.setValue("3");
		AccountManager.getInstance().setFloatOrders(five);
		Robolectric.buildService(FloatService.class).create();
		// No stopped service means the float kept running.
		assertEquals(null, shadowOf(app).getNextStoppedService());
	}

	@Test
	public void closingTheFloatStopsItsRecording() {
		AccountManager.getInstance().setRecorderEnabled(true);
		// Recording needs the recorder switch and a bound VideoUploadService; the shadow hands
		// back that service's own binder on bind.
		shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, VideoUploadService.class),
				Robolectric.buildService(VideoUploadService.class).get().onBind(null));
		startFloat();
		svc.recordStartButton.performClick();
		assertTrue(svc.isRecording);
		controller.destroy();
		// elapsedSeconds is noted at destroy so that idling the looper for 3 s can show the timer
		// has stopped counting.
		int at = svc.elapsedSeconds;
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertTrue(!svc.isRecording);
		assertEquals(at, svc.elapsedSeconds);
	}

	@Test
	public void consumeBenefitsFromTheUserCentreClosesIt() {
		startFloat();
		svc.vipButton.performClick(); // stores the item flags the centre reads
		opened(); // YKInitActivity, the centre's host
		// Built directly after opened() has consumed the host's start, so the next started
		// activity is the one handleAction(12) opens.
		MemFloatDialog centre = new MemFloatDialog(app, null);
		centre.showDialog();
		Dialog panel = ShadowDialog.getLatestDialog();
		// Action 12 is the consume-benefits item; it must both dismiss the panel and open
		// ConsumeBenefitsActivity.
		centre.handleAction(12);
		assertTrue(!panel.isShowing());
		assertEquals("ConsumeBenefitsActivity", opened());
	}

	@Test
	public void pushRelayStartedTwiceListensOnce() {
		// Two start commands on one service instance; the relay receiver must be registered once,
		// not once per start.
		Robolectric.buildService(YKSDKPushRelayService.class).create().startCommand(0, 1).startCommand(0, 2);
		int relays = 0;
		// Counts registered receivers whose filter has the push relay action.
		for (ShadowApplication.Wrapper w : shadowOf(app).getRegisteredReceivers()) {
			if (w.getIntentFilter().hasAction("android.youku.sdk.pushrelay")) {
				relays++;
			}
		}
		assertEquals(1, relays);
	}
}
