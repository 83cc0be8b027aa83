/*
 * Checks that a password login makes the SDK start YKInitActivity twice: once for the announcement
 * list, and once with "from" set to "AnnouncementPopup". Both screens show the server's
 * announcements. The list is expected newest first after one leading row. Clicking a link in the
 * list, or the popup's content, starts an activity whose "url" extra is the newest announcement's
 * link.
 */
package com.youku.gamesdk.announcement;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import com.youku.gamesdk.TestEnv;
import com.youku.gamesdk.act.YKCallBack;
import com.youku.gamesdk.act.YKPlatform;
import com.youku.gamesdk.activity.YKInitActivity;
import com.youku.gamesdk.data.Bean;
import com.youku.gamesdk.orderlist.MessageListDialog;

import standin.GameServer;

@RunWith(RobolectricTestRunner.class)
public class AnnouncementTest {
	/**
	 * Slot 1 holds the popup's start intent and slot 0 the other YKInitActivity start; the wait
	 * ends only when both have been seen, in either order.
	 */
	private final Intent[] shown = new Intent[2];

	private final YKCallBack game = new YKCallBack() {
		public void onSuccess(Bean bean) {
		}

		public void onFailed(String failReason) {
		}
	};

	@Test
	public void loginShowsServerAnnouncementsInOrderAndClicksOpenLinks() {
		GameServer server = TestEnv.server();
		// Added in this order, so the second announcement is the one expected first in the list
		// and in the popup.
		server.addAnnouncement("维护公告", "今晚维护", "http://127.0.0.1/notice/1");
		server.addAnnouncement("新服开启", "欢迎来玩", "http://127.0.0.1/notice/2");
		server.addAccount("reader", "secret1");
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		YKPlatform.init(activity, "1001", "key", "2001", "Game", game);
		YKPlatform.login(activity, game);
		android.app.Dialog login = ShadowDialog.getLatestDialog();
		((TextView) login.findViewById(MessageListDialog.accountEditId)).setText("reader");
		((TextView) login.findViewById(MessageListDialog.etPwd)).setText("secret1");
		login.findViewById(MessageListDialog.btnLogin).performClick();
		Application app = RuntimeEnvironment.getApplication();
		TestEnv.await(() -> {
			Intent i = shadowOf(app).getNextStartedActivity();
			if (i != null && i.getComponent().getClassName().equals(YKInitActivity.class.getName())) {
				// Starts of other activities are read and dropped; only YKInitActivity starts fill
				// a slot.
				shown["AnnouncementPopup".equals(i.getStringExtra("from")) ? 1 : 0] = i;
			}
			return shown[0] != null && shown[1] != null;
		});

		YKInitActivity list = Robolectric.buildActivity(YKInitActivity.class, shown[0]).setup().get();
		ListView listView = (ListView) ShadowDialog.getLatestDialog().findViewById(AnnouncementDialog.listView);
		ListAdapter adapter = listView.getAdapter();
		// Three rows: the two announcements plus one at position 0, so the announcements are read
		// from positions 1 and 2.
		assertEquals(3, adapter.getCount());
		View first = adapter.getView(1, null, listView);
		assertEquals("新服开启", ((TextView) first.findViewById(MessageListDialog.announcementTitle)).getText().toString());
		assertEquals("维护公告", ((TextView) adapter.getView(2, null, listView).findViewById(MessageListDialog.announcementTitle)).getText().toString());
		// Clicking the link of the row at position 1 must start an activity carrying that
		// announcement's URL.
		first.findViewById(MessageListDialog.announcementLink).performClick();
		assertEquals("http://127.0.0.1/notice/2", shadowOf(list).getNextStartedActivity().getStringExtra("url"));

		YKInitActivity popup = Robolectric.buildActivity(YKInitActivity.class, shown[1]).setup().get();
		// The popup's view is the first child of the dialog's content frame, and clicking it opens
		// the newest announcement's link.
		ViewGroup content = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
		content.getChildAt(0).performClick();
		assertEquals("http://127.0.0.1/notice/2", shadowOf(popup).getNextStartedActivity().getStringExtra("url"));
	}
}
