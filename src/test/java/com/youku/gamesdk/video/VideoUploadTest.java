/*
 * Drives video recording and uploading end to end on Robolectric, against the GameServer that
 * TestEnv provides. setUp puts a user in AccountManager, clears the VideoDao instance, and creates
 * and starts VideoUploadService. It also registers the service's binder so that binding to the
 * service from the code under test reaches it. Tests either record through the float's start
 * button or insert a file and its row directly. They then press the row's button in the video
 * manager and wait for the row's upload state and for the bytes the server stored. All helpers
 * share the app field set in setUp.
 */
package com.youku.gamesdk.video;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.youku.gamesdk.TestEnv;
import com.youku.gamesdk.act.AccountManager;
import com.youku.gamesdk.act.YKCallBack;
import com.youku.gamesdk.activity.VideoTipsDialogActivity;
import com.youku.gamesdk.activity.YKVideoMangerActivity;
import com.youku.gamesdk.data.Bean;
import com.youku.gamesdk.data.DialogConfig;
import com.youku.gamesdk.data.User;
import com.youku.gamesdk.data.UserInfo;
import com.youku.gamesdk.http.SdkApiClient;
import com.youku.gamesdk.lib.ResourceIds;
import com.youku.gamesdk.lib.ResourceIds.VideoDao;
import com.youku.gamesdk.memfloat.FloatService;
import com.youku.gamesdk.orderlist.MessageListDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import standin.GameServer;

@RunWith(RobolectricTestRunner.class)
public class VideoUploadTest {

	final GameServer server = TestEnv.server();
	Application app;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		AccountManager am = AccountManager.getInstance();
		am.init(app);
		ResourceIds.resolveResourceIds(app);
		User user = new User();
		user.setUserName("videoplayer");
		am.setUser(user);
		UserInfo info = new UserInfo();
		info.setUserName("videoplayer");
		am.setUserInfo(info);
		// Cleared so that a DAO held over from an earlier test is not reused with this test's
		// application.
		VideoDao.instance = null;
		// The service is created and started by hand. Its onBind(null) binder is registered with
		// the shadow application, so a bindService for VideoUploadService connects to this
		// instance.
		VideoUploadService service = Robolectric.buildService(VideoUploadService.class).create().startCommand(0, 0).get();
		shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, VideoUploadService.class),
				service.onBind(null));
	}

	/**
	 * Reports an active, connected Wi-Fi network. The two mobile-data tests leave this call out
	 * and expect the upload prompt activity instead.
	 */
	void wifi() {
		shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
	}

	/**
	 * Returns the first row of the video list, or null when the table has none. Tests that store
	 * one video read its state through this.
	 */
	VideoRecord row() {
		List<VideoRecord> list = VideoDao.getInstance(app).getVideoList();
		return list.isEmpty() ? null : list.get(0);
	}

	/** A recorded video as the float saves it: the file and its row. */
	File saved() throws Exception {
		// The nanoTime suffix keeps file names distinct when one test saves two videos.
		File f = new File(app.getCacheDir(), "game" + System.nanoTime() + ".mp4");
		FileOutputStream out = new FileOutputStream(f);
		out.write("frames".getBytes("UTF-8"));
		out.close();
		VideoRecord r = new VideoRecord();
		r.setTitle("game-1");
		r.setFilePath(f.getPath());
		// The upload id is the same user name that setUp gives to the current user.
		r.setUploadId("videoplayer");
		r.setRecordTime(System.currentTimeMillis());
		VideoDao.getInstance(app).insertVideo(r);
		return f;
	}

	/** Opens the video manager as the float's menu does and returns its list. */
	ListView manager() {
		// The from=VideoManger extra opens the video list dialog; from=VideoSetting opens the
		// settings dialog instead. The looper is idled so queued main-thread work runs before the
		// list is read.
		Robolectric.buildActivity(YKVideoMangerActivity.class,
				new Intent(app, YKVideoMangerActivity.class).putExtra("from", "VideoManger")).setup();
		shadowOf(Looper.getMainLooper()).idle();
		// The list lives in the latest dialog, not in the activity's own view hierarchy.
		return (ListView) ShadowDialog.getLatestDialog().findViewById(MessageListDialog.VIDEO_LIST);
	}

	/**
	 * This is the action button of the first row. The uploadFromManager test waits for its text to
	 * turn to 查看 after an upload.
	 */
	View button(ListView list) {
		return list.getChildAt(0).findViewById(MessageListDialog.videoActionButton);
	}

	/**
	 * Records twice from the float's start button. The first recording runs into the one-hour cap
	 * and stops itself; the second is stopped by a tap after 7 seconds. Auto-upload on Wi-Fi then
	 * sends the second file with no tap at all.
	 */
	@Test
	public void recordFromFloatPanelThenAutoUpload() throws Exception {
		wifi();
		AccountManager.getInstance().setRecorderEnabled(true);
		DialogConfig auto = new DialogConfig();
		auto.setAutoUpload(true);
		AccountManager.getInstance().setDialogConfig(auto);
		// What login does before the float starts: the user, float orders and profile.
		GameServer.Account acc = server.addAccount("recorder" + System.nanoTime(), "pw1234");
		User u = new User();
		u.setUid(acc.uid);
		u.setYtid(acc.ytid);
		u.setUserName(acc.name);
		u.setSession("s1");
		AccountManager.getInstance().setUser(u);
		// Both requests report through this one callback. When the counter reaches 2, each request
		// has answered, with success or failure, before the float service is started.
		int[] answers = { 0 };
		YKCallBack count = new YKCallBack() {
			public void onSuccess(Bean bean) {
				answers[0]++;
			}

			public void onFailed(String failReason) {
				answers[0]++;
			}
		};
		SdkApiClient.getInstance().fetchFloatOrders(count);
		SdkApiClient.getInstance().fetchUserProfile(count);
		TestEnv.await(() -> answers[0] == 2);
		Robolectric.buildService(FloatService.class, new Intent(app, FloatService.class)).create().startCommand(0, 1);
		View start = null;
		// Searches every view added to the window manager and keeps the one that contains the
		// record start button.
		for (View v : ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE))).getViews()) {
			if (v.findViewById(MessageListDialog.recordStartButton) != null) {
				start = v.findViewById(MessageListDialog.recordStartButton);
			}
		}
		start.performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3601)); // stops itself at one hour
		// The file size field carries the recording's length in whole seconds: the one-hour cap
		// gives 3600 here, and the later stop gives 7.
		assertEquals(3600, row().getFileSize(), 0);
		// A second recording starts here and is stopped by the tap seven seconds later. Two more
		// seconds let the stop finish before the row is read.
		start.performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
		start.performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

		VideoRecord r = row();
		assertEquals(7, r.getFileSize(), 0);
		File file = new File(r.getFilePath());
		assertTrue(file.length() > 0);
		// Auto-upload is on and Wi-Fi is active, so the row reaches uploaded without any tap. The
		// server then holds exactly the file's bytes under the row's url.
		TestEnv.await(() -> "uploaded".equals(row().getUploadState()));
		assertArrayEquals(Files.readAllBytes(file.toPath()), server.video(row().getUrl()));
	}

	/**
	 * Uploads a saved video with its row button. The same button then reads 查看 and opens the
	 * uploaded video, passing the row's url as the video_id extra.
	 */
	@Test
	public void uploadFromManagerThenOpenTheServersVideo() throws Exception {
		wifi();
		File f = saved();
		ListView list = manager();
		button(list).performClick();
		TestEnv.await(() -> "uploaded".equals(row().getUploadState()));
		assertArrayEquals(Files.readAllBytes(f.toPath()), server.video(row().getUrl()));
		// The button text changes asynchronously after the upload, so the test waits for it rather
		// than reading it at once.
		TestEnv.await(() -> "查看".equals(((android.widget.Button) button(list)).getText().toString()));
		button(list).performClick();
		assertEquals(row().getUrl(), shadowOf(app).getNextStartedActivity().getStringExtra("video_id"));
	}

	/**
	 * While the server refuses videos, the row's state must end as fail. The flag is reset in
	 * finally so that a failed wait cannot leave later requests refused by the same server object.
	 */
	@Test
	public void refusedUploadMarksTheVideoFailed() throws Exception {
		wifi();
		saved();
		server.refuseVideos = true;
		try {
			button(manager()).performClick();
			TestEnv.await(() -> "fail".equals(row().getUploadState()));
		} finally {
			server.refuseVideos = false;
		}
	}

	/**
	 * Edit mode is switched on and the looper idled before the row's checkbox is clicked. DELETE
	 * must then remove both the database row and the file on disk.
	 */
	@Test
	public void deleteRemovesFileAndRow() throws Exception {
		File f = saved();
		ListView list = manager();
		Dialog d = ShadowDialog.getLatestDialog();
		d.findViewById(MessageListDialog.edit).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		list.getChildAt(0).findViewById(MessageListDialog.videoSelectCheckBox).performClick();
		d.findViewById(MessageListDialog.DELETE).performClick();
		assertEquals(null, row());
		assertFalse(f.exists());
	}

	/**
	 * Ticking the super-clear and auto-upload boxes and pressing confirm must store quality "1"
	 * and auto-upload in the record config, and finish the host activity.
	 */
	@Test
	public void recordSettingsConfirmSaves() {
		Activity host = Robolectric.buildActivity(YKVideoMangerActivity.class,
				new Intent(app, YKVideoMangerActivity.class).putExtra("from", "VideoSetting")).setup().get();
		Dialog d = ShadowDialog.getLatestDialog();
		d.findViewById(MessageListDialog.superClearBox).performClick();
		d.findViewById(MessageListDialog.autoUploadBox).performClick();
		d.findViewById(MessageListDialog.confirmButton).performClick();
		DialogConfig saved = AccountManager.getInstance().getRecordConfig();
		assertEquals("1", saved.getQuality());
		assertTrue(saved.isAutoUpload());
		assertTrue(host.isFinishing());
	}

	/**
	 * With no Wi-Fi set, the upload button starts VideoTipsDialogActivity and sends nothing, which
	 * the unchanged request count proves. Pressing OK in the prompt then uploads the video and
	 * turns on mobile uploads in the config.
	 */
	@Test
	public void onMobileDataThePromptComesFirst() throws Exception {
		saved();
		int before = server.requests("/video_upload").size();
		button(manager()).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent prompt = shadowOf(app).getNextStartedActivity();
		assertEquals(VideoTipsDialogActivity.class.getName(), prompt.getComponent().getClassName());
		assertEquals(before, server.requests("/video_upload").size());

		Robolectric.buildActivity(VideoTipsDialogActivity.class, prompt).setup();
		ShadowDialog.getLatestDialog().findViewById(MessageListDialog.OK).performClick();
		TestEnv.await(() -> "uploaded".equals(row().getUploadState()));
		assertTrue(AccountManager.getInstance().getConfig().isMobileUploadEnabled());
	}

	/**
	 * Both rows are tapped before either prompt is answered. The server must see exactly two more
	 * upload requests, one per video, and no NetworkSwitchReceiver may still be registered
	 * afterwards.
	 */
	@Test
	public void twoPromptsOnMobileDataUploadEachVideoOnce() throws Exception {
		saved();
		saved();
		int before = server.requests("/video_upload").size();
		ListView list = manager();
		list.getChildAt(0).findViewById(MessageListDialog.videoActionButton).performClick();
		list.getChildAt(1).findViewById(MessageListDialog.videoActionButton).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Each pass starts the next queued prompt activity and presses its OK button.
		for (int i = 0; i < 2; i++) {
			Robolectric.buildActivity(VideoTipsDialogActivity.class, shadowOf(app).getNextStartedActivity()).setup();
			ShadowDialog.getLatestDialog().findViewById(MessageListDialog.OK).performClick();
		}
		TestEnv.await(() -> VideoDao.getInstance(app).getVideoList().stream().allMatch(v -> "uploaded".equals(v.getUploadState())));
		assertEquals(before + 2, server.requests("/video_upload").size());
		assertFalse(shadowOf(app).getRegisteredReceivers().stream()
				.anyMatch(w -> w.broadcastReceiver instanceof VideoUploadService.NetworkSwitchReceiver));
	}
}
