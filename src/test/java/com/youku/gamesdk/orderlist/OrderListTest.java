/*
 * Checks the SDK's list dialogs against the local GameServer: order history paging, activation
 * codes, the message centre, and push messages that arrive through the push relay. logIn adds a
 * server account and makes it the current user without a login request. push sends an ordered
 * broadcast after starting a relay service, and waits until the unread count rises by one.
 * Notifications are read back at id 100. After messages are read, MessageStore's unread count and
 * database state are checked.
 */
package com.youku.gamesdk.orderlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.youku.gamesdk.TestEnv;
import com.youku.gamesdk.act.AccountManager;
import com.youku.gamesdk.act.YKCallBack;
import com.youku.gamesdk.activity.YKRelayActivity;
import com.youku.gamesdk.data.AppInfo;
import com.youku.gamesdk.data.Bean;
import com.youku.gamesdk.data.User;
import com.youku.gamesdk.lib.ResourceIds;
import com.youku.gamesdk.lib.ResourceIds.MessageStore;
import com.youku.gamesdk.memfloat.YKSDKPushRelayService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.GameServer;

@RunWith(RobolectricTestRunner.class)
public class OrderListTest {
	final GameServer server = TestEnv.server();
	Activity activity;
	/**
	 * Counts callback successes; the message centre test expects exactly one after its dialog
	 * closes.
	 */
	int closed;
	final YKCallBack callback = new YKCallBack() {
		public void onSuccess(Bean bean) {
			closed++;
		}

		public void onFailed(String failReason) {
		}
	};

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		AccountManager.getInstance().init(activity);
		// AccountManager and the resource ids are set up before any dialog looks up its layout and
		// views.
		ResourceIds.resolveResourceIds(activity);
	}

	private GameServer.Account logIn(String name) {
		GameServer.Account a = server.addAccount(name, "pw1234");
		User u = new User();
		u.setUid(a.uid);
		u.setUserName(name);
		AccountManager.getInstance().setUser(u);
		return a;
	}

	private static int rows(ListView list) {
		// Data rows only: the adapter count includes header and footer views, which are
		// subtracted.
		return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}

	@Test
	public void historyShowsTheUsersOrdersTwentyAPage() {
		GameServer.Account a = logIn("buyer");
		// 25 paid orders of 6 each plus one unpaid recharge of 300. The paid tab loads 20 per
		// page, newest first, so gem24 leads the first page.
		for (int i = 0; i < 25; i++) {
			server.addOrder(a, "pay", "gem" + i, 6, true);
		}
		server.addOrder(a, "recharge", null, 300, false);
		OrderListDialog d = new OrderListDialog(activity, callback);
		d.show();
		TestEnv.await(() -> d.paidOrders.size() == 20);
		assertEquals("gem24", d.paidOrders.get(0).getGoodsName());
		// onLoad fetches the next page, bringing the paid list to all 25; the footer that marks a
		// full list must then be visible.
		d.onLoad();
		TestEnv.await(() -> d.paidOrders.size() == 25);
		// The full-list footer is found through the parent of the no-data view.
		assertEquals(View.VISIBLE, ((View) d.paidListView.getNoData().getParent())
				.findViewById(MessageListDialog.footerLoadFull).getVisibility());
		// Page 1 of the pager is the recharge tab, and its single order loads once it is selected.
		d.viewPager.setCurrentItem(1);
		TestEnv.await(() -> d.rechargeOrders.size() == 1);
		View row = d.rechargeAdapter.getView(0, null, d.rechargeListView);
		assertEquals("未成功", ((TextView) row.findViewById(MessageListDialog.orderStatusText)).getText().toString());
		// The amount 300 shows as "3.0元", divided by 100.
		assertEquals("3.0元", ((TextView) row.findViewById(MessageListDialog.orderPriceText)).getText().toString());
	}

	@Test
	public void codesListShowsCodesAndCopiesOrSaysThereAreNone() {
		// addCode returns the account, so both codes chain onto the one just logged in.
		logIn("vip").addCode("CODE-1", "2030-01-01").addCode("CODE-2", "2030-02-01");
		new ActivationCodeListDialog(activity, callback).showDialog();
		AutoListView list = (AutoListView) ShadowDialog.getLatestDialog().findViewById(MessageListDialog.codeListView);
		TestEnv.await(() -> rows(list) == 2);
		// The first data row comes after the header views.
		View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
		row.findViewById(MessageListDialog.copyButton).performClick();
		ClipboardManager clip = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
		// Copying puts that row's code, CODE-1, on the clipboard.
		assertEquals("CODE-1", clip.getPrimaryClip().getItemAt(0).getText().toString());

		// A second user with no codes: the list shows its no-data text instead of rows.
		logIn("novip");
		new ActivationCodeListDialog(activity, callback).showDialog();
		AutoListView empty = (AutoListView) ShadowDialog.getLatestDialog().findViewById(MessageListDialog.codeListView);
		TestEnv.await(() -> empty.getNoData().getVisibility() == View.VISIBLE);
		assertEquals("开通会员才会有激活码哦!", empty.getNoData().getText().toString());
	}

	@Test
	public void recycledMessageRowShowsItsOwnMessageFolded() {
		// Two messages whose body is longer than 35 characters, so each row starts folded.
		for (String id : new String[] { "long1", "long2" }) {
			AppInfo m = new AppInfo();
			m.setMsgId(id);
			m.setContent("A body long enough to fold: more than thirty-five characters.");
			m.setDisplayed(true); // read, so later tests count no unread message
			new MessageStore(activity).saveMessage(m);
		}
		MessageListDialog centre = new MessageListDialog(activity, callback);
		centre.showDialog();
		ListView list = (ListView) centre.dialog.findViewById(MessageListDialog.listViewId);
		// The first message row is expanded, then passed back as convertView for the second
		// message; the reused row must show the second message folded to 2 lines, not keep the
		// first one's expanded state.
		View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
		row.performClick(); // expands the first message
		list.getAdapter().getView(list.getHeaderViewsCount() + 1, row, list);
		assertEquals(2, ((TextView) row.findViewById(MessageListDialog.contentTextId)).getMaxLines());
	}

	/** The relay drops a second push within 1 s (NetworkUtil.shouldSkipPush), so pushes are spaced. */
	private void push(String id, String icon) throws InterruptedException {
		Thread.sleep(1050);
		// The unread count before this push; the wait below ends when it is one higher, once the
		// relay has stored this message.
		int before = MessageStore.getUndisplayedCount();
		Robolectric.buildService(YKSDKPushRelayService.class).create().startCommand(0, 1);
		// JSON push with msg_id, msg_type 1, main_title equal to the id, content, icon and
		// link_url; notified() reads the title back.
		Intent push = new Intent("android.youku.sdk.order.pushrelay").putExtra("msg", "{\"msg_id\":\"" + id
				+ "\",\"msg_type\":\"1\",\"main_title\":\"" + id + "\",\"content\":\"Hello\",\"icon\":\"" + icon
				+ "\",\"link_url\":\"http://127.0.0.1/n\"}");
		RuntimeEnvironment.getApplication().sendOrderedBroadcast(push, null);
		TestEnv.await(() -> MessageStore.getUndisplayedCount() == before + 1);
	}

	/** The message the notification opens. */
	private String notified() {
		NotificationManager nm = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
		// Message notifications are posted at id 100, and a later push replaces the earlier one
		// there.
		Notification n = shadowOf(nm).getNotification(100);
		// The notification's PendingIntent carries the message as the serializable extra
		// "msgBean"; null means no notification has been posted yet.
		return n == null ? null : ((AppInfo) shadowOf(n.contentIntent).getSavedIntent().getSerializableExtra("msgBean")).getMainTitle();
	}

	@Test
	public void pushIsStoredAndReadInTheMessageCentre() throws Exception {
		// An icon served by the local server, so the first push fetches it over HTTP.
		String icon = System.getProperty("yk.server") + "/image/push.png";
		push("m1", icon);
		TestEnv.await(() -> "m1".equals(notified()));
		push("m0", icon); // the icon now comes from the cache
		TestEnv.await(() -> "m0".equals(notified()));
		NotificationManager nm = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
		// Notifications are posted on the channel "yk_sdk_msg".
		assertEquals("yk_sdk_msg", shadowOf(nm).getNotification(100).getChannelId());

		// A fresh account made current with a session and ytid, then passed to setCurrentUser
		// again so the edits are stored; setUnbound marks it as having no phone.
		GameServer.Account a = logIn("unbound" + System.nanoTime());
		AccountManager.getInstance().getCurrentUser().setSession("s1");
		AccountManager.getInstance().getCurrentUser().setYtid(a.ytid);
		AccountManager.getInstance().setCurrentUser(AccountManager.getInstance().getCurrentUser());
		AccountManager.getInstance().setUnbound(true);
		AccountManager.getInstance().setNameRegister(true); // as init stores the server's switch
		MessageListDialog centre = new MessageListDialog(activity, callback);
		centre.showDialog();
		ListView list = (ListView) centre.dialog.findViewById(MessageListDialog.listViewId);
		assertEquals(1, list.getHeaderViewsCount()); // logged in, no phone: the bind prompt
		// Position 0 is the bind prompt header; clicking it opens the bind dialog.
		list.getAdapter().getView(0, null, list).performClick();
		Dialog bind = ShadowDialog.getLatestDialog();
		((TextView) bind.findViewById(MessageListDialog.phoneEdit)).setText("13700000001");
		bind.findViewById(MessageListDialog.resendButtonId).performClick();
		// Requesting a code disables the resend button, and waiting for that shows the send step
		// ran.
		TestEnv.await(() -> !bind.findViewById(MessageListDialog.resendButtonId).isEnabled());
		((TextView) bind.findViewById(MessageListDialog.codeEditId)).setText(server.lastCode("13700000001"));
		bind.findViewById(MessageListDialog.btnBinding).performClick();
		// After binding, the prompt header goes away and the server account holds the phone.
		TestEnv.await(() -> list.getHeaderViewsCount() == 0);
		assertEquals("13700000001", a.phone);

		// Opening the first message row marks it read, leaving one of the two pushes unread.
		list.getAdapter().getView(0, null, list).performClick();
		TestEnv.await(() -> MessageStore.getUndisplayedCount() == 1);
		assertFalse(MessageStore.db.isOpen()); // the count closes what it opened
		centre.dialog.findViewById(MessageListDialog.closeImageId).performClick();
		TestEnv.await(() -> !centre.dialog.isShowing());
		// Idling runs the callback posted on close, which the closed counter records.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals(1, closed);
	}

	@Test
	public void notificationTapOpensRelayWhichMarksReadAndReports() throws Exception {
		push("m2", "");
		NotificationManager nm = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification n = shadowOf(nm).getNotification(100);
		// Sending the notification's PendingIntent starts YKRelayActivity, as a tap would.
		n.contentIntent.send();
		Application app = RuntimeEnvironment.getApplication();
		Intent open = shadowOf(app).getNextStartedActivity();
		assertEquals(YKRelayActivity.class.getName(), open.getComponent().getClassName());
		YKRelayActivity relay = Robolectric.buildActivity(YKRelayActivity.class, open).setup().get();
		// Setting up the relay marks the pushed message read, so no unread message remains.
		assertEquals(0, MessageStore.getUndisplayedCount());
		// The relay reports a result with resulttype "3" and finishes, both asynchronously, so the
		// wait checks them together.
		TestEnv.await(() -> relay.isFinishing() && server.requests("/message_result_log").stream().anyMatch(log -> "3".equals(log.get("resulttype"))));
		java.util.List<java.util.Map<String, String>> logs = server.requests("/message_result_log");
		assertEquals("3", logs.get(logs.size() - 1).get("resulttype"));
		// The relay's next start is an ACTION_VIEW intent for the message link.
		assertEquals(Intent.ACTION_VIEW, shadowOf(app).getNextStartedActivity().getAction());
	}
}
