/*
 * Shows a draggable overlay menu above the host app from a started service. onCreate inflates the
 * hidden layout, reads the comma-separated item configuration and sets up the item flags. onStart
 * adds the view to the WindowManager, wires the touch and click listeners, resets the panel and
 * hands the incoming user info to SdkApiClient.fetchOrderList. A slot click sends its configured
 * action id through handleMenuAction to a screen, a broadcast or the record panel. A one-second
 * countdown keeps the view's visibility in step with the static floatShown flag and the foreground
 * state. Recording runs through an IRecorder, counted by a one-second Handler loop until
 * isRecording drops; handleRecordStop then saves the clip and either sends it to the bound upload
 * service or opens a tips screen.
 */
package com.youku.gamesdk.memfloat;

import android.app.AlertDialog;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ykcloud.sdk.opentools.YKRecordUploader;
import com.ykcloud.sdk.opentools.gamescreenrecorder.ERecorderQuality;
import com.ykcloud.sdk.opentools.gamescreenrecorder.recorder.IRecorder;
import com.ykcloud.sdk.opentools.uploader.UploadEntity;
import com.youku.gamesdk.act.AccountManager;
import com.youku.gamesdk.act.YKCallBack;
import com.youku.gamesdk.act.YKPlatform;
import com.youku.gamesdk.activity.VideoTipsDialogActivity;
import com.youku.gamesdk.activity.YKInitActivity;
import com.youku.gamesdk.activity.YKVideoMangerActivity;
import com.youku.gamesdk.data.Bean;
import com.youku.gamesdk.data.DialogConfig;
import com.youku.gamesdk.data.KeyValueBean;
import com.youku.gamesdk.data.UserInfo;
import com.youku.gamesdk.http.SdkApiClient;
import com.youku.gamesdk.lib.ResourceIds.MessageStore;
import com.youku.gamesdk.lib.ResourceIds.StyleIds;
import com.youku.gamesdk.lib.ResourceIds.VideoDao;
import com.youku.gamesdk.orderlist.MessageListDialog;
import com.youku.gamesdk.update.UpdateConfig;
import com.youku.gamesdk.util.Logger;
import com.youku.gamesdk.util.NetworkUtil;
import com.youku.gamesdk.video.BitmapCache;
import com.youku.gamesdk.video.VideoRecord;
import com.youku.gamesdk.video.VideoUploadService;
import com.youku.gamesdk.widget.ConsumeBenefitsActivity;
import com.youku.gamesdk.widget.WebViewVipActivity;
import com.youku.gamesdk.widget.WebViewWelfareActivity;

import java.io.File;
import java.io.FileInputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class FloatService extends Service {
	/**
	 * Both stay null until setupWindow runs; updateLayoutTask and onDestroy test them for null
	 * before touching the window.
	 */
	WindowManager windowManager = null;
	WindowManager.LayoutParams layoutParams = null;
	private YKRelativeLayout touchLayout;
	/**
	 * panelLayout carries the shared background, mainPanel holds the four slot icons and subPanel
	 * holds the recording controls; the show/hide methods switch between these three.
	 */
	LinearLayout mainPanel, subPanel, panelLayout;
	ImageView mainButton, collapseIcon, slotIcon1, slotIcon2, slotIcon3, slotIcon4, recordUploadButton, recordStartButton, recordBackButton,
			recordSettingButton, vipButton, nonVipButton;
	private ImageView extraButton;
	TextView timerText;

	/**
	 * Static, so every instance sees the same flag. onCreate and FloatReceiver set it true,
	 * several menu actions set it false, and each countdown tick reads it to decide whether the
	 * view is shown.
	 */
	public static Boolean floatShown = true;
	static boolean itemsFetched, initFinished;

	View view;// 整个视图布局
	float touchOffsetX;// 触摸点相对view位置距离
	float touchOffsetY;// 触摸点相对view位置距离
	float x;// 触摸点相对屏幕X坐标
	float y;// 触摸点相对屏幕Y坐标
	Boolean initialReady = true;
	/**
	 * Set from the login state in loadFloatIcons and read by refreshItemIcons to choose between
	 * vipButton and nonVipButton.
	 */
	Boolean vipEnabled = true;
	/**
	 * Becomes true only after recorder.start returns; setPendingAction clears it, and elapsedTimer
	 * reads that change on its next tick to end the recording.
	 */
	Boolean isRecording = false;
	/**
	 * Indexed by action id minus one, with length size. Indexes 4 and 5 are written directly
	 * elsewhere, so the code relies on at least six configured items.
	 */
	boolean[] itemEnabled = null;// 图标显示状况，与相应图标序号对应
	/**
	 * Index 0 belongs to action id 1 and index 1 to action id 4; applyItemIconSlot uses them to
	 * pick selectedIcons[0] or selectedIcons[1] in place of the normal icon.
	 */
	boolean[] itemToggled = new boolean[2];// 第1、4个图标是否使用选中样式
	/**
	 * normalIcons is read at itemId minus one, so it needs at least as many entries as the largest
	 * configured id. Only entries 0 and 1 of selectedIcons are read.
	 */
	static int[] normalIcons;// 图标普通样式，由初始化方法加载。
	static int[] selectedIcons;// 图标选中样式，由初始化方法加载。
	public static boolean floatEnabled = true;
	String[] primaryItemIds = null;
	private String[] secondaryItemIds = null;
	String primaryItemIdsText = null;
	private String secondaryItemIdsText = null;
	/**
	 * Delay in milliseconds between runs of updateLayoutTask.
	 */
	int updateIntervalMs = 1000;// 刷新间隔
	/**
	 * Worked out in loadFloatConfig as the count of primary plus secondary ids. It stays 0 if
	 * loading the configuration throws, and every loop over the items then does nothing.
	 */
	int size;// 全部图标个数，由配置决定
	/**
	 * The Timer and its task are always replaced as a pair in resetCountdown, because a cancelled
	 * Timer or TimerTask cannot be scheduled again.
	 */
	private Timer countdownTimer = null;
	private TimerTask countdownTask = null;
	private int lastCount;
	/**
	 * The Timer thread decrements this value and the main-thread countdownHandler reads it;
	 * resetCountdown sets it back to 10.
	 */
	private int countdown = 10;
	private KeyValueBean configData = null;
	int unreadCount;// 未读消息数量
	AlertDialog hideIconDialog;// 显示隐藏图标对话框
	private IntentFilter receiverFilter;// 监听悬浮框状态变换
	private FloatReceiver receiver;// 监听悬浮框状态变换
	VideoRecord videoRecord;// 录制视频存储记录
	/**
	 * Holds "stopActivity", "error", "full" or an empty string. handleRecordStop receives it once
	 * recording ends, and elapsedTimer clears it afterwards.
	 */
	String pendingAction;// 挂起监听结束后的动作
	/**
	 * Compared with the stored id in isPackageChanged and written to preferences by openGiftList.
	 * While it is empty, isPackageChanged returns false.
	 */
	String packageId = "";// 游戏包的id
	/**
	 * Created while the service is being constructed, so its runnables (updateLayoutTask and
	 * elapsedTimer) run on that thread.
	 */
	Handler handler = new Handler();

	// 定时刷新悬浮窗布局
	Runnable updateLayoutTask = new Runnable() {
		// Reschedules itself before calling updateViewLayout, so the loop keeps running even when
		// one update throws. onDestroy removes it from the handler.
		@Override
		public void run() {
			if (windowManager != null && layoutParams != null) {
				try {
					handler.postDelayed(this, updateIntervalMs);
					windowManager.updateViewLayout(view, layoutParams);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	};

	IRecorder recorder;
	private UploadEntity uploadEntity;
	private boolean uploadFlag;

	/**
	 * -1 means no recording is counted yet. The first elapsedTimer tick raises it to 0, and each
	 * stop path sets it back to -1.
	 */
	int elapsedSeconds = -1;

	private YKCallBack callback;

	public FloatService() {
		new YKCallBack() {
			@Override
			public void onSuccess(Bean bean) {
				Intent intent = new Intent(FloatService.this, YKVideoMangerActivity.class);
				intent.putExtra("from", "VideoManger");
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
			}

			@Override
			public void onFailed(String failReason) {
			}
		};
	}

	/**
	 * Runs before onStart. The view is built here but not added to a window, and it stays GONE
	 * until a countdown tick finds floatShown true and the app in the foreground.
	 */
	@Override
	public void onCreate() {
		super.onCreate();
		floatShown = true;
		try {
			LayoutInflater inflater = LayoutInflater.from(this);
			view = inflater.inflate(BitmapCache.floatLayout, null);
			// Kept GONE so nothing appears before setupWindow and the countdown decide on
			// visibility.
			view.setVisibility(View.GONE);
			panelLayout = (LinearLayout) view.findViewById(MessageListDialog.floatPanel);
			touchLayout = (YKRelativeLayout) view.findViewById(MessageListDialog.floatTouchLayout);
			mainPanel = (LinearLayout) view.findViewById(MessageListDialog.floatMenu);
			subPanel = (LinearLayout) view.findViewById(MessageListDialog.floatRecordPanel);
			mainButton = (ImageView) view.findViewById(MessageListDialog.floatLogo);
			collapseIcon = (ImageView) view.findViewById(MessageListDialog.floatCollapse);
			// A failed unread-count query leaves unreadCount at 0, and setup goes on with the
			// remaining views.
			try {
				// 获取用户未读消息条数，允许异常
				new MessageStore(this);
				unreadCount = MessageStore.getUndisplayedCount();
			} catch (Exception ex) {
				ex.getStackTrace();
				Logger.verboseDefault("数据库查询未读消息数量错误！");
			}
			slotIcon1 = (ImageView) view.findViewById(MessageListDialog.floatItem1);
			slotIcon2 = (ImageView) view.findViewById(MessageListDialog.floatItem2);
			slotIcon3 = (ImageView) view.findViewById(MessageListDialog.floatItem3);
			slotIcon4 = (ImageView) view.findViewById(MessageListDialog.floatItem4);
			timerText = (TextView) view.findViewById(MessageListDialog.recordTime);
			recordUploadButton = (ImageView) view.findViewById(MessageListDialog.recordUploadButton);
			recordStartButton = (ImageView) view.findViewById(MessageListDialog.recordStartButton);
			recordBackButton = (ImageView) view.findViewById(MessageListDialog.recordBackButton);
			recordSettingButton = (ImageView) view.findViewById(MessageListDialog.recordSettingButton);
			vipButton = (ImageView) view.findViewById(MessageListDialog.floatVip);
			extraButton = (ImageView) view.findViewById(MessageListDialog.floatExtra);
			nonVipButton = (ImageView) view.findViewById(MessageListDialog.floatHide);

			// 加载悬浮窗配置数据
			loadFloatConfig();

			// 初始化移动图标状态相关
			initItemStates();
		} catch (Exception e) {
			// Any failure while building the view shuts the overlay down through YKPlatform
			// instead of leaving a half-built service.
			YKPlatform.closeYKFloat(this);
			e.printStackTrace();
		}
	}

	/**
	 * Each start registers the receiver, which is a no-op after the first time, and then rebuilds
	 * the window and panel. A null intent returns after registration, leaving the window unset.
	 * Exceptions from setupWindow or the later steps are caught and logged.
	 */
	@SuppressWarnings("deprecation")
	public void onStart(Intent intent, int startId) {
		// 注册监听
		registerFloatReceiver();
		try {
			if (intent == null) {
				return;
			}

			// 发来广播显示某个选项
			ArrayList<String> buttons = intent.getStringArrayListExtra("yk_float_items");
			// A "change_account" entry in the "yk_float_items" extra turns on action id 5 (index
			// 4), which refreshItemIcons also checks before it shows nonVipButton.
			if (buttons != null) {
				if (buttons.contains("change_account")) {
					if (itemEnabled != null) {
						itemEnabled[4] = true;
					}
				}
			}

			setupWindow();

			// 加载悬浮窗图标和VIP信息
			loadFloatIcons();

			// 重置面板,隐藏所有图标
			resetPanel();

			UserInfo userInfo = (UserInfo) intent.getSerializableExtra("vipBean");
			requestVipInfo(userInfo);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * 加载悬浮窗配置数据
	 */
	private void loadFloatConfig() {
		// The config key holds the primary ids and the value holds the secondary ids, each
		// comma-separated. For example, "1,2,3,4" and "5,6,7,8,9,10" give size 4 + 6 = 10. A
		// missing config throws here, and the exception is swallowed.
		try {
			AccountManager.getInstance();
			configData = AccountManager.loadFloatItemConfig(this);
			primaryItemIdsText = configData.getKey();
			primaryItemIds = primaryItemIdsText.split(",");
			secondaryItemIdsText = configData.getValue();
			secondaryItemIds = secondaryItemIdsText.split(",");
			size = primaryItemIds.length + secondaryItemIds.length;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 初始化图标状态
	 */
	private void initItemStates() {
		// Starts with every item off and both selected styles cleared. With more than nine items,
		// ids 4, 9 and 10 (indexes 3, 8 and 9) are switched on. With size 10 this enables exactly
		// those three.
		itemEnabled = new boolean[size];
		itemToggled[0] = false;
		itemToggled[1] = false;
		for (int i = 1; i <= size; i++) {
			itemEnabled[i - 1] = false;
		}
		if (size > 9) {
			itemEnabled[3] = true;
			itemEnabled[8] = true;
			itemEnabled[9] = true;
		}
	}

	/**
	 * 加载悬浮窗图标和VIP状态
	 */
	private void loadFloatIcons() {
		// If either icon array is empty, the overlay is asked to close, but the method still goes
		// on to read the VIP state and set the buttons.
		normalIcons = AccountManager.getInstance().getFloatIcons();
		selectedIcons = AccountManager.getInstance().getFloatSelectedIcons();
		if (normalIcons.length == 0 || selectedIcons.length == 0) {
			Logger.debug("pack&ver", "获取悬浮窗配置错误！");
			YKPlatform.closeYKFloat(FloatService.this);
		}

		UserInfo bean = AccountManager.getInstance().getVipInfo();
		if (bean.getLoggedIn()) {
			vipEnabled = true;
			vipButton.setVisibility(View.VISIBLE);
			nonVipButton.setVisibility(View.GONE);
		} else {
			vipEnabled = false;
			vipButton.setVisibility(View.GONE);
			nonVipButton.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Returns null, so the service can only be started, not bound.
	 */
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	/**
	 * Keeps the finger at the same spot inside the view. Touched at local (20, 30) and raw (220,
	 * 530), then moved to raw (300, 600), the window goes to x = 280, y = 570.
	 */
	private void updateFloatPosition() {
		layoutParams.x = (int) (x - touchOffsetX);
		layoutParams.y = (int) (y - touchOffsetY);
		windowManager.updateViewLayout(view, layoutParams);
	}

	/**
	 * Snaps horizontally on release. A left edge beyond 300 moves to x = 400 with the slide
	 * animation and hides the items; anything else moves to x = 0. For example, 350 becomes 400
	 * and 120 becomes 0.
	 */
	private void stickToEdge() {
		// 播放滑动动画
		if (layoutParams.x > 300) {
			playSlideAnimation();
			layoutParams.x = 400;
			windowManager.updateViewLayout(view, layoutParams);
			hideAllItems();
		} else {
			layoutParams.x = 0;
			windowManager.updateViewLayout(view, layoutParams);
		}
	}

	/**
	 * fromX and toX are both 400, so the view is shifted a fixed 400 px for 400 ms. fillAfter
	 * keeps that shift after the animation ends.
	 */
	private void playSlideAnimation() {
		TranslateAnimation animation = new TranslateAnimation(400.0F, 400.0F, 0.0F, 0.0F);
		animation.setDuration(400L);
		animation.setFillAfter(true);
		view.startAnimation(animation);
	}

	/**
	 * 打开准备中心（录制面板）
	 */
	final void openPreCenter() {
		// 防重复点击
		if (NetworkUtil.isFastDoubleClick()) {
			return;
		}
		// Fast repeated taps are dropped by the NetworkUtil check above. Otherwise the action is
		// reported as source "14" and the recording panel opens.
		SdkApiClient.getInstance().reportAppSource("14");
		showSubPanel();
	}

	/**
	 * 重置准备中心界面
	 */
	final void resetPanel() {
		// Hides each configured slot, both VIP buttons and the main panel, and removes the panel
		// background, leaving only the main button.
		for (int i = 1; i <= size; i++) {
			hideItem(i);
		}
		vipButton.setVisibility(View.GONE);
		nonVipButton.setVisibility(View.GONE);
		panelLayout.setBackgroundDrawable(null);
		mainPanel.setVisibility(LinearLayout.GONE);
		collapseIcon.setVisibility(View.GONE);
	}

	/**
	 * 显示子面板
	 */
	final void showSubPanel() {
		// Swaps the whole overlay to recording mode: the menu and main button go away, and the
		// timer and the four record buttons appear on the panel background.
		mainPanel.setVisibility(LinearLayout.GONE);
		subPanel.setVisibility(LinearLayout.VISIBLE);
		mainButton.setVisibility(ImageView.GONE);
		collapseIcon.setVisibility(View.GONE);
		panelLayout.setBackgroundResource(NotifyBar.panelBackground);

		timerText.setVisibility(View.VISIBLE);

		recordUploadButton.setVisibility(View.VISIBLE);
		recordStartButton.setVisibility(View.VISIBLE);
		recordBackButton.setVisibility(View.VISIBLE);
		recordSettingButton.setVisibility(View.VISIBLE);
	}

	/**
	 * 显示主面板
	 */
	private void showMainPanel() {
		// collapseIcon is made INVISIBLE rather than GONE, so it keeps its layout space.
		mainButton.setVisibility(View.VISIBLE);
		collapseIcon.setVisibility(View.INVISIBLE);
		timerText.setVisibility(View.GONE);
		subPanel.setVisibility(View.GONE);
		mainPanel.setVisibility(LinearLayout.VISIBLE);
	}

	/**
	 * 显示普通录制按钮
	 */
	private void setRecordIconsNormal() {
		// The same images that handleRecordStop restores once a recording ends.
		recordUploadButton.setImageResource(NotifyBar.recordUploadImage);
		recordStartButton.setImageResource(NotifyBar.recordStartImage);
		recordBackButton.setImageResource(NotifyBar.recordBackImage);
		recordSettingButton.setImageResource(NotifyBar.recordSettingImage);
	}

	/**
	 * 显示激活录制按钮
	 */
	private void setRecordIconsActive() {
		// The same images that startRecording sets once the recorder has started.
		recordUploadButton.setImageResource(NotifyBar.recordStopUploadImage);
		recordStartButton.setImageResource(NotifyBar.recordStopImage);
		recordBackButton.setImageResource(NotifyBar.recordStopBackImage);
		recordSettingButton.setImageResource(NotifyBar.recordStopSettingImage);
	}

	/**
	 * 隐藏录制按钮
	 */
	private void hideRecordButtons() {
		// Closes the recording panel completely, including its background and timer text.
		recordUploadButton.setVisibility(View.GONE);
		recordStartButton.setVisibility(View.GONE);
		recordBackButton.setVisibility(View.GONE);
		recordSettingButton.setVisibility(View.GONE);
		panelLayout.setBackgroundDrawable(null);
		subPanel.setVisibility(LinearLayout.GONE);
		timerText.setVisibility(View.GONE);
	}

	/**
	 * 隐藏子面板布局
	 */
	private void hideSubPanelLayout() {
		subPanel.setVisibility(LinearLayout.GONE);
	}

	/**
	 * 判断游戏包id是否已经改变
	 */
	private Boolean isPackageChanged() {
		// Uses "0" when nothing has been stored yet. For example, packageId "37" with nothing
		// saved returns true; once openGiftList stores "37", it returns false.
		SharedPreferences prefs = this.getSharedPreferences("PREF_FILE_FLOAT_PACKAGE_ID", Context.MODE_PRIVATE);
		String savedPackageId = prefs.getString("PREF_FILE_FLOAT_PACKAGE_ID", "0");
		return (packageId != null && !packageId.equals("")) && !packageId.equals(savedPackageId);
	}

	/**
	 * 请求VIP信息
	 */
	private void requestVipInfo(UserInfo bean) {
		// The callback receives this service and the user info from the start intent; how item
		// states come back is up to FloatItemStateCallback.
		SdkApiClient.getInstance().fetchOrderList(new FloatItemStateCallback(this, bean));
	}

	/**
	 * 初始化窗口
	 */
	private void setupWindow() throws Exception {
		// Throws on failure, and onStart catches it. Without layout params from AccountManager the
		// overlay closes and no listeners are attached.
		windowManager = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
		layoutParams = AccountManager.getInstance().getFloatLayoutParams();
		if (layoutParams == null) {
			YKPlatform.closeYKFloat(this);
			return;
		}
		// The overlay type (TYPE_PHONE before API 26) places the window above other apps, and
		// FLAG_NOT_FOCUSABLE leaves key input with the game.
		layoutParams.type = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
		layoutParams.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
		// With LEFT|TOP gravity, x and y count from the screen's top-left corner, so the menu
		// first appears at the left edge, 200 px down.
		layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
		layoutParams.x = 0;
		layoutParams.y = 200;
		layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
		layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
		layoutParams.format = PixelFormat.RGBA_8888;
		// From here the view belongs to the window manager until onDestroy removes it.
		windowManager.addView(view, layoutParams);
		touchLayout.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					// 获取相对屏幕的坐标，即以屏幕左上角为原点
					x = event.getRawX();
					y = event.getRawY();
					// 获取相对View的坐标，即以此View左上角为原点
					touchOffsetX = event.getX();
					touchOffsetY = event.getY();
					break;
				case MotionEvent.ACTION_MOVE:
					x = event.getRawX();
					y = event.getRawY();
					// 更新显示位置
					updateFloatPosition();
					break;
				case MotionEvent.ACTION_UP:
					stickToEdge();
					break;
				}
				// Returning false leaves the event unconsumed by this listener, so the view's own
				// touch handling still receives it.
				return false;
			}
		});

		mainButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// 激活倒计时计时器
				resetCountdown();
				// Each tap restarts the idle countdown, then collapses an open menu or fills and
				// opens a closed one.
				if (mainPanel.getVisibility() == View.VISIBLE) {
					resetPanel();
				} else {
					refreshItemIcons();
				}
			}
		});

		// 录制中点计时打开/收起录制面板
		timerText.setOnClickListener(new FloatTimerClickListener(this));

		slotIcon1.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Slot n runs the action id at position n of the primary list. With ids "3,1,2,4",
				// slot 1 opens the VIP page (action 3). A non-numeric entry makes parseInt throw
				// here.
				handleMenuAction(Integer.parseInt(primaryItemIds[0]));
			}
		});

		slotIcon2.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				handleMenuAction(Integer.parseInt(primaryItemIds[1]));
			}
		});

		slotIcon3.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				handleMenuAction(Integer.parseInt(primaryItemIds[2]));
			}
		});

		slotIcon4.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				handleMenuAction(Integer.parseInt(primaryItemIds[3]));
			}
		});
		// 更多：个人中心
		vipButton.setOnClickListener(new FloatMoreClickListener(this));
		// 切换账号
		extraButton.setOnClickListener(new FloatChangeAccountClickListener(this));
		// 录像设置
		recordSettingButton.setOnClickListener(new FloatVideoSettingClickListener(this));

		// 视频管理
		recordUploadButton.setOnClickListener(new FloatVideoManagerClickListener(this));

		// 隐藏部分悬浮球
		recordBackButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Leaves recording mode for the menu and clears the selected style of action id 4.
				recordStartButton.setVisibility(View.GONE);
				recordBackButton.setVisibility(View.GONE);
				itemToggled[1] = false;
				panelLayout.setBackgroundDrawable(null);
				showMainPanel();
			}
		});

		// 开始/结束录制
		recordStartButton.setOnClickListener(new FloatRecordClickListener(this));

		// 隐藏图标
		nonVipButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				showHideIconDialog();
			}
		});
	}

	/**
	 * 注册广播接收器
	 */
	private void registerFloatReceiver() {
		// Registers at most once for the service's lifetime; onDestroy unregisters it.
		if (receiver != null) return;
		receiverFilter = new IntentFilter();
		receiver = new FloatReceiver();
		receiverFilter.addAction("android.youku.sdk.float");
		// On API 33 and above, RECEIVER_NOT_EXPORTED keeps other apps from delivering this action
		// to the receiver.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) registerReceiver(receiver, receiverFilter, Context.RECEIVER_NOT_EXPORTED);
		else registerReceiver(receiver, receiverFilter);
	}

	/**
	 * Inner receiver for the overlay action. Any broadcast it gets sets floatShown back to true,
	 * so the next countdown tick can show the view again.
	 */
	final class FloatReceiver extends BroadcastReceiver {
		private FloatService service;

		private FloatReceiver() {
			this.service = FloatService.this;
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			// Locks on the service, so two broadcasts never run their bodies at the same time.
			synchronized (this.service) {
				try {
					floatShown = true; // 置此屏显标记为true
					String funcKey = intent.getStringExtra("from");
					if ("preCenter".equals(funcKey)) {
						service.openPreCenter();
					} else if ("endRecord".equals(funcKey)) {
						// Only marks the stop. Clearing isRecording lets elapsedTimer call
						// handleRecordStop("stopActivity") on its next tick.
						service.setPendingAction("stopActivity");
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * 显示隐藏图标对话框
	 */
	private void showHideIconDialog() {
		// A service has no activity window, so the dialog needs an overlay window type. It is kept
		// in hideIconDialog so countdown ticks can hide and reshow it with the overlay.
		hideIconDialog = new AlertDialog.Builder(this, StyleIds.dialogStyle).create();
		hideIconDialog.getWindow().setType(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
		// The dialog is shown first, and then its content is replaced with the custom layout.
		hideIconDialog.show();
		LayoutInflater inflater = hideIconDialog.getLayoutInflater();
		LinearLayout v = (LinearLayout) inflater.inflate(BitmapCache.hideIconDialogLayout, null);
		hideIconDialog.setCanceledOnTouchOutside(false);
		hideIconDialog.setContentView(v);
		TextView title = (TextView) v.findViewById(MessageListDialog.dialogTitle);
		TextView message = (TextView) v.findViewById(MessageListDialog.dialogMessage);
		title.setText("确认隐藏图标");
		message.setText("请确认是否隐藏图标\n隐藏后将在下次登录时重新启动");
		Button positive = (Button) v.findViewById(MessageListDialog.dialogConfirm);
		positive.setText("确认");
		positive.setOnClickListener(new FloatHideConfirmClickListener(this));

		Button negative = (Button) v.findViewById(MessageListDialog.dialogCancel);
		negative.setText("取消");
		negative.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				hideIconDialog.dismiss();
			}
		});
	}

	/**
	 * 根据动作类型处理点击菜单项
	 */
	private void handleMenuAction(int actionId) {
		// Action ids run from 1 to 12; any other id does nothing. The same ids, minus one, index
		// normalIcons and itemEnabled.
		switch (actionId) {
		case 1:
			// 优酷礼包0
			openGiftList();
			break;
		case 2:
			openPreCenter();
			break;
		case 3:
			// VIP2
			openVipPage();
			break;
		case 4:
			openInitFromFloat();
			break;
		case 5:
			// 切换账号4
			sendChangeAccountBroadcast();
			break;
		case 6:
			// 绑定游戏手机号5
			openBindByPreCenter();
			break;
		case 7:
			// 直接购买VIP6
			buyVip();
			break;
		case 8:
			// 优酷兑换码7
			openCodePreCenter();
			break;
		case 9:
			// 充值记录8
			openOrderPreCenter();
			break;
		case 10:
			// 我的任务9
			openTaskPreCenter();
			break;
		case 11:
			// 领取福利10
			openWelfare();
			break;
		case 12:
			// 消费权益11
			openConsumeBenefits();
			break;
		default:
			break;
		}
	}

	/**
	 * 打开优酷客户端的游戏礼包列表
	 */
	private void openGiftList() {
		// Opens a gift list screen in another app through an explicit component. If it cannot be
		// started, a toast is shown and the stored id and toggle stay unchanged.
		resetCountdown();
		// 上报悬浮窗操作
		SdkApiClient.getInstance().reportAppSource("2");
		resetPanel();
		try {
			ComponentName comp = new ComponentName(NetworkUtil.getYoukuPackageName(), "com.youku.gamecenter.GamePresentListActivity");
			Intent i = new Intent();
			i.setComponent(comp);
			i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
			i.putExtra("packagename", getPackageName());
			i.putExtra("appId", AccountManager.getInstance().getAppId());
			startActivity(i);
			// 记录已查看的游戏包id，恢复礼包图标为普通样式
			SharedPreferences prefs = this.getSharedPreferences("PREF_FILE_FLOAT_PACKAGE_ID", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = prefs.edit();
			editor.putString("PREF_FILE_FLOAT_PACKAGE_ID", packageId);
			editor.commit();
			itemToggled[0] = false;
			AccountManager.getInstance().saveItemToggles(itemToggled);
		} catch (Exception e) {
			Toast.makeText(FloatService.this, "请下载最新的优酷视频客户端！", 2000).show();
			e.printStackTrace();
		}
	}

	/**
	 * 重置倒计时器
	 */
	final void resetCountdown() {
		// Every call starts a fresh 10-step countdown that ticks each second after a one-second
		// delay. Both the old timer and the old task are cancelled first, so two countdowns never
		// run at once.
		try {
			if (mainButton.getVisibility() == View.VISIBLE) {
				mainButton.setBackgroundResource(NotifyBar.logoBackground);
			}
			if (countdownTimer != null) {
				countdownTimer.cancel();
				countdownTimer = null;
			}
			if (countdownTask != null) {
				countdownTask.cancel();
				countdownTask = null;
			}
			if (countdownTimer == null) {
				countdownTimer = new Timer();
			}
			if (countdownTask == null) {
				countdownTask = new TimerTask() {
					@Override
					public void run() {
						// Stops at -1. From then on each tick still posts a message, so the
						// visibility sync keeps running while the count no longer changes.
						if (countdown >= 0) {
							countdown--;
						}
						Message countdownMessage = new Message();
						countdownMessage.what = 1;
						// Ticks run on the Timer thread; views are touched only after the message
						// reaches countdownHandler.
						countdownHandler.sendMessage(countdownMessage);
					}
				};
			}
			countdown = 10;
			if (countdownTimer != null && countdownTask != null) {
				countdownTimer.schedule(countdownTask, 1000, 1000);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * 倒计时处理
	 */
	final Handler countdownHandler = new Handler() {
		// Each tick runs these steps. Trace: after a reset, countdown goes 9, 8, and so on; at 5
		// (about five seconds) an open menu collapses; at 0 (about ten seconds) the logo loses its
		// background; then it stays at -1.
		@Override
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 1:
				// 根据显示状态切换悬浮窗可见性
				if (FloatService.floatShown && NetworkUtil.isAppInForeground(FloatService.this)) {
					view.setVisibility(View.VISIBLE);
					// A dialog put away by hide() keeps a GONE decor, for which isShowing() is false.
					if (hideIconDialog != null && hideIconDialog.getWindow().getDecorView().getVisibility() == View.GONE) {
						hideIconDialog.show();
					}
				} else {
					view.setVisibility(View.GONE);
					if (hideIconDialog != null && hideIconDialog.isShowing()) {
						hideIconDialog.hide();
					}
				}
				if (countdown == 5) {
					if (mainPanel.getVisibility() == View.VISIBLE) {
						resetPanel();
					}
				}
				// 倒计时到零切换logo背景
				if (countdown == 0) {
					mainButton.setBackgroundResource(NotifyBar.logoNoBackground);
				}
				break;
			default:
				break;
			}
		}
	};

	/**
	 * 发布改变帐号广播
	 */
	final void sendChangeAccountBroadcast() {
		// The menu is reset before the broadcast, so the panel is closed when another screen
		// reacts to the account change.
		resetPanel();

		// 上报悬浮窗操作
		SdkApiClient.getInstance().reportAppSource("3");
		Intent intent = new Intent();
		// The app id is appended to the action, so only receivers registered for this app id
		// match. For example, app id "123" produces the action ending in "change_account123".
		intent.setAction("android.youku.change_account" + AccountManager.getInstance().getAppId());
		intent.putExtra("android.youku.change_account", "android.youku.change_account");
		sendBroadcast(intent);
	}

	/**
	 * 开始录制
	 */
	private void startRecording() {
		// The engine flag from AccountManager chooses one of two YKRecordUploader recorders. If
		// setup fails, a toast is shown and the method returns with isRecording still false.
		try {
			if (AccountManager.getInstance().isCocosEngine()) {
				recorder = YKRecordUploader.getCocosScrRecorder();
			} else {
				recorder = YKRecordUploader.getUnity3dScrRecorder();
			}

			DialogConfig config = AccountManager.getInstance().getRecordConfig();
			// Quality "1" selects SC, "2" selects HD, and any other value selects SD.
			if ("1".equals(config.getQuality())) {
				recorder.setRecorderQuality(ERecorderQuality.QUALITY_SC);
			} else if ("2".equals(config.getQuality())) {
				recorder.setRecorderQuality(ERecorderQuality.QUALITY_HD);
			} else {
				recorder.setRecorderQuality(ERecorderQuality.QUALITY_SD);
			}

			// Each recorder event only records its reason and clears isRecording; the stop work
			// itself happens in handleRecordStop on the next elapsedTimer tick.
			recorder.setOnRecorderStateListener(new IRecorder.OnRecorderStateListener() {

				@Override
				public void onStop() {
					setPendingAction("stopActivity");
				}

				@Override
				public void onError() {
					setPendingAction("error");
				}

				@Override
				public void onFull() {
					setPendingAction("full");
				}
			});
		} catch (Exception e2) {
			Toast.makeText(AccountManager.getInstance().getContext(), "录制启动失败,请重新录制！", Toast.LENGTH_SHORT).show();
			return;
		}

		// Binds once per service lifetime. startService also keeps the upload service running on
		// its own, apart from this binding.
		if (!serviceBound) {
			bindService(new Intent(FloatService.this, VideoUploadService.class), mConnection, Context.BIND_AUTO_CREATE);
			serviceBound = true;
		}
		startService(new Intent(FloatService.this, VideoUploadService.class));

		// 上报录制操作
		SdkApiClient.getInstance().reportMediaUsage("1", "", "", "");

		Context appContext = AccountManager.getInstance().getContext();
		String folderPath = null;
		// On external storage the folder is per game, for example youkuGameVideos/<gameName>. The
		// cache-dir variant has no game subfolder.
		if (UpdateConfig.useExternalStorage()) {// 启用sdcard则设置sdcard路径
			folderPath = Environment.getExternalStorageDirectory() + File.separator + "youkuGameVideos" + File.separator
					+ AccountManager.getInstance().getGameName();
		} else {// 否则使用APP缓存路径
			folderPath = appContext.getCacheDir().getAbsolutePath() + File.separator + "youkuGameVideos";
		}

		File destFolder = new File(folderPath);
		if (!destFolder.exists()) {
			boolean result = destFolder.mkdirs();
			Logger.verbose("file", "文件不存在  创建文件    " + result);
		} else {
			Logger.verbose("file", "文件存在");
		}
		// The file name is the game name plus the current epoch milliseconds, so each recording
		// gets a new file.
		String videoPath = folderPath + "/" + AccountManager.getInstance().getGameName() + System.currentTimeMillis() + ".mp4";
		try {
			recorder.start(videoPath);

			recordUploadButton.setImageResource(NotifyBar.recordStopUploadImage);
			recordStartButton.setImageResource(NotifyBar.recordStopImage);
			recordBackButton.setImageResource(NotifyBar.recordStopBackImage);
			recordSettingButton.setImageResource(NotifyBar.recordStopSettingImage);
			// Set only after start returns, so startRecord begins the elapsed timer only for a
			// recording that really started.
			isRecording = true;

			videoRecord = new VideoRecord();
			videoRecord.setRecordTime(System.currentTimeMillis());
			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
			String date = dateFormat.format(System.currentTimeMillis());
			// The title is game name, minute-level date and the count returned by
			// countRecentVideos, joined with hyphens.
			int videoNumber = VideoDao.getInstance(this).countRecentVideos();
			String videoName = AccountManager.getInstance().getGameName() + "-" + date + "-" + videoNumber;
			videoRecord.setTitle(videoName);
			videoRecord.setFilePath(videoPath);
			videoRecord.setUploadId(AccountManager.getInstance().getUser().getUserName());
		} catch (Exception e) {
			// Clears the flag and asks the recorder to stop, ignoring any second failure from
			// stop.
			isRecording = false;
			Toast.makeText(AccountManager.getInstance().getContext(), "录制启动失败,可能是存储不足录屏最低要求！", Toast.LENGTH_SHORT).show();
			try {
				recorder.stop();
			} catch (Exception e1) {
			}
			e.printStackTrace();
		}

	}

	/**
	 * 设置停止动作并结束录制状态
	 */
	private void setPendingAction(String action) {
		// Clearing isRecording is what ends the elapsedTimer loop; the action chooses the branch
		// taken in handleRecordStop.
		pendingAction = action;
		isRecording = false;
	}

	/**
	 * 录制计时
	 */
	protected Runnable elapsedTimer = new Runnable() {
		// Posted once by startRecord and then reposted each second while isRecording is true, so
		// elapsedSeconds is about the seconds recorded.
		@Override
		public void run() {
			if (isRecording) {
				elapsedSeconds++;
				// At 3600 counted seconds, an hour, the recording ends as "overlength" without
				// waiting for any stop event.
				if (elapsedSeconds > 3599) {// 录屏超过3599秒强制停止
					handleRecordStop("overlength");
					pendingAction = "";
					elapsedSeconds = -1;
					isRecording = false;
					return;
				}
				String elapse = NetworkUtil.formatDuration(elapsedSeconds);
				timerText.setText(elapse);
				handler.postDelayed(elapsedTimer, 1000);
			} else {
				// The first tick after isRecording drops runs the stop once and does not
				// reschedule, which ends the loop.
				handleRecordStop(pendingAction);
				pendingAction = "";// 停止后就清空
				elapsedSeconds = -1;
			}
		}
	};

	/**
	 * 处理录制停止
	 * 
	 * @param action
	 *            停止行为
	 */
	private void handleRecordStop(String action) {
		// The buttons and the timer text return to their idle state on every path before the
		// action is looked at.
		recordUploadButton.setImageResource(NotifyBar.recordUploadImage);
		recordStartButton.setImageResource(NotifyBar.recordStartImage);
		recordBackButton.setImageResource(NotifyBar.recordBackImage);
		recordSettingButton.setImageResource(NotifyBar.recordSettingImage);
		timerText.setText("00:00");
		// "stopActivity" stores the elapsed seconds through setFileSize, stops the recorder and
		// returns; this branch writes no database row and sends nothing to the upload service.
		if ("stopActivity".equals(action)) {
			videoRecord.setFileSize(elapsedSeconds);
			try {
				recorder.stop();
			} catch (Exception e1) {
				e1.printStackTrace();
			}
			return;
		} else if ("overlength".equals(action)) {
			// An hour-long clip is stored with a fixed 3600, then takes the save path below.
			videoRecord.setFileSize(3600);
			Toast.makeText(this, "录制已经一个小时，自动停止", 1000).show();
		} else if ("error".equals(action)) {
			// "error" and "full" show a toast and return without stopping the recorder or saving a
			// row.
			Toast.makeText(this, "录制失败", 1000).show();
			return;
		} else if ("full".equals(action)) {
			Toast.makeText(this, "手机没有足够的内存，请清理后再来录制！", 1000).show();
			return;
		} else {
			// Any other action, including an empty string, stores the elapsed seconds and takes
			// the save path.
			videoRecord.setFileSize(elapsedSeconds);
		}
		try {
			// Stops the recorder, stores the byte count FileInputStream.available() reports as
			// progress, and writes the row. A missing file is created empty, so progress becomes
			// 0.
			recorder.stop();
			File fname = new File(videoRecord.getFilePath());
			float flen = 0;
			if (fname.exists()) {
				FileInputStream fis = new FileInputStream(fname);
				flen = fis.available();
				fis.close();
			} else {
				fname.createNewFile();
			}
			videoRecord.setProgress(flen);

			VideoDao.getInstance(this).insertVideo(videoRecord);
			Toast.makeText(this, "录制成功", 1000).show();

			// 上报录制结束
			SdkApiClient.getInstance().reportMediaUsage("2", "", "", elapsedSeconds + "");

		} catch (Exception e) {
			// On any failure the row is deleted by record id, and neither the upload service nor
			// the tips screen is used.
			VideoDao.deleteVideo(videoRecord.getRecordId());
			e.printStackTrace();
			return;
		}
		// With auto-upload on, the saved row is looked up again by path and sent as message 0. If
		// the upload service is not connected, nothing is sent.
		if (AccountManager.getInstance().getRecordConfig().isAutoUpload()) {
			// 自动上传时通知上传服务
			Message message = Message.obtain(null, 0, 0, 0);
			Bundle bundle = new Bundle();
			bundle.putSerializable("videobean", VideoDao.getInstance(this).getVideoByPath(videoRecord.getFilePath()));
			message.setData(bundle);
			try {
				if (this.mService == null)
					return;
				this.mService.send(message);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		} else {
			// Without auto-upload, the user is sent to a tips screen with key "checkVideo".
			Intent intent = new Intent(this, VideoTipsDialogActivity.class);
			intent.putExtra("key", "checkVideo");
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
		}
	}

	/**
	 * 接收上传服务的消息
	 */
	final Messenger mMessenger = new Messenger(new IncomingHandler());

	/**
	 * Receives replies through mMessenger, which onServiceConnected registers with the upload
	 * service. Message 2 shows the upload-finished toast; other codes are ignored.
	 */
	class IncomingHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// 上传成功提示
			case 2:
				Toast.makeText(FloatService.this, "上传成功，您可以到视频管理页中查看已上传的视频", 1000).show();
				break;
			default:
				break;
			}
		}
	};

	/**
	 * 绑定上传服务
	 */
	private void bindUploadService() {
		// Binds only when serviceBound is false, the same guard startRecording uses.
		if (!serviceBound) {
			bindService(new Intent(FloatService.this, VideoUploadService.class), mConnection, Context.BIND_AUTO_CREATE);
			serviceBound = true;
		}
	}

	/**
	 * 初始化记录器
	 */
	private void initRecord() {

		// Sets up the recorder, its quality and its event listeners the same way startRecording
		// does, but does not start it.
		if (AccountManager.getInstance().isCocosEngine()) {
			recorder = YKRecordUploader.getCocosScrRecorder();
		} else {
			recorder = YKRecordUploader.getUnity3dScrRecorder();
		}

		DialogConfig config = AccountManager.getInstance().getRecordConfig();
		if ("1".equals(config.getQuality())) {
			recorder.setRecorderQuality(ERecorderQuality.QUALITY_SC);
		} else if ("2".equals(config.getQuality())) {
			recorder.setRecorderQuality(ERecorderQuality.QUALITY_HD);
		} else {
			recorder.setRecorderQuality(ERecorderQuality.QUALITY_SD);
		}

		recorder.setOnRecorderStateListener(new IRecorder.OnRecorderStateListener() {

			@Override
			public void onStop() {
				setPendingAction("stopActivity");
			}

			@Override
			public void onError() {
				setPendingAction("error");
			}

			@Override
			public void onFull() {
				setPendingAction("full");
			}
		});
	}

	/**
	 * Returns what FileInputStream.available() reports for an existing file. A missing file is
	 * created empty and gives 0.
	 */
	private static float readFileSize(File file) throws Exception {
		float size = 0;
		if (file.exists()) {
			FileInputStream fis = new FileInputStream(file);
			size = fis.available();
			fis.close();
		} else {
			file.createNewFile();
		}
		return size;
	}

	@Override
	public void onDestroy() {
		// Cleanup runs in order: unbind the upload service, unregister the receiver, stop the
		// layout loop and the recording timer, remove the overlay, cancel the countdown task and
		// its timer, and stop the recorder. Each step has its own try block, so one failure does
		// not skip the others.
		serviceBound = false;
		try {
			unbindService(mConnection);
		} catch (Exception eb) {
			Logger.verboseDefault("服务解绑时的错误，以下已经捕获");
			eb.printStackTrace();
		}
		// 清掉广播过滤条件
		try {
			unregisterReceiver(receiver);
		} catch (Exception e) {
			// A failed unregister also asks the platform to close the overlay.
			YKPlatform.closeYKFloat(this);
			e.printStackTrace();
		}
		handler.removeCallbacks(updateLayoutTask);
		handler.removeCallbacks(elapsedTimer);
		try {
			if (windowManager != null) {
				windowManager.removeView(view);
			}
			windowManager = null;
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			if (countdownTask != null) {
				countdownTask.cancel();
				countdownTask = null;
			}
			if (countdownTimer != null) countdownTimer.cancel();
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			if (recorder != null) recorder.stop();
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onDestroy();
	}

	/**
	 * 跳转消费权益界面
	 */
	private void openConsumeBenefits() {
		// 激活计时器
		resetCountdown();

		// 上报悬浮窗操作
		SdkApiClient.getInstance().reportAppSource("18");

		// Hides the view but leaves floatShown as it is, so the next countdown tick shows the view
		// again while the app is in the foreground.
		view.setVisibility(View.GONE);
		startActivity(new Intent(this, ConsumeBenefitsActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
	}

	/**
	 * 参与福利界面
	 */
	private void openWelfare() {
		// 激活计时器
		resetCountdown();

		// 上报悬浮窗操作
		SdkApiClient.getInstance().reportAppSource("17");

		// Clears floatShown as well as hiding the view, so countdown ticks keep it hidden until
		// something sets the flag true again.
		resetPanel();
		floatShown = false;
		view.setVisibility(View.GONE);
		Intent intent = new Intent(FloatService.this, WebViewWelfareActivity.class);
		intent.putExtra("url", AccountManager.getInstance().getWelfareUrl());
		intent.putExtra("from", "welfare");
		intent.putExtra("fromForum", true);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}

	/**
	 * 打开任务界面
	 */
	private void openTaskPreCenter() {
		// 激活计时器
		resetCountdown();
		// Clears floatShown without hiding the view directly; the next countdown tick hides it.
		SdkApiClient.getInstance().reportAppSource("13");
		resetPanel();
		floatShown = false;
		Intent intent = new Intent(this, YKInitActivity.class);
		intent.putExtra("from", "TaskByPreCenter");
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
	}

	/**
	 * 打开充值记录界面
	 */
	private void openOrderPreCenter() {
		// 激活计时器
		resetCountdown();
		// 上报悬浮窗操作
		SdkApiClient.getInstance().reportAppSource("11");
		// Same pattern as the task screen, with "OrderByPreCenter" telling YKInitActivity which
		// page to open.
		resetPanel();
		floatShown = false;
		Intent intent = new Intent(this, YKInitActivity.class);
		intent.putExtra("from", "OrderByPreCenter");
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
	}

	/**
	 * 打开兑换码界面
	 */
	private void openCodePreCenter() {
		// 激活计时器
		resetCountdown();

		// 上报悬浮窗操作
		SdkApiClient.getInstance().reportAppSource("7");
		// Same pattern, with "CodeByPreCenter" as the page key.
		resetPanel();
		floatShown = false;
		Intent intent = new Intent(FloatService.this, YKInitActivity.class);
		intent.putExtra("from", "CodeByPreCenter");
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
	}

	/**
	 * 购买VIP
	 */
	private void buyVip() {
		// 激活计时器
		resetCountdown();

		// 上报悬浮窗操作
		SdkApiClient.getInstance().reportAppSource("6");
		// Hides the overlay and clears floatShown before handing the purchase to
		// YKPlatform.buyVip.
		resetPanel();
		floatShown = false;
		view.setVisibility(View.GONE);
		YKPlatform.buyVip(FloatService.this, "1");
	}

	/**
	 * 绑定游戏手机号
	 */
	private void openBindByPreCenter() {
		// 激活计时器
		resetCountdown();

		// 上报悬浮窗操作
		SdkApiClient.getInstance().reportAppSource("12");
		// Same pattern, and the view is also hidden at once.
		resetPanel();
		floatShown = false;
		view.setVisibility(View.GONE);
		Intent intent = new Intent(FloatService.this, YKInitActivity.class);
		intent.putExtra("from", "BindByPreCenter");
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
	}

	/**
	 * 从悬浮窗打开初始化界面
	 */
	private void openInitFromFloat() {
		// 激活计时器
		resetCountdown();

		// After the screen is launched, the selected style for action id 4 is cleared and the
		// toggles are saved through AccountManager.
		try {
			// 上报悬浮窗操作
			SdkApiClient.getInstance().reportAppSource("8");
			resetPanel();
			floatShown = false;
			view.setVisibility(View.GONE);

			Intent intent = new Intent(this, YKInitActivity.class);
			intent.putExtra("from", "FloatService");
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

			startActivity(intent);

			// 恢复选中设置
			itemToggled[1] = false;
			AccountManager.getInstance().saveItemToggles(itemToggled);

		} catch (Exception e) {
			e.printStackTrace();
			Logger.verboseDefault("粗错了");
		}
	}

	/**
	 * 隐藏相应位置图标
	 */
	private void hideSlotIcon(int itemId) {
		// Slot numbers outside 1 to 4 are ignored.
		switch (itemId) {
		case 1:
			slotIcon1.setVisibility(View.GONE);
			break;
		case 2:
			slotIcon2.setVisibility(View.GONE);
			break;
		case 3:
			slotIcon3.setVisibility(View.GONE);
			break;
		case 4:
			slotIcon4.setVisibility(View.GONE);
			break;
		default:
			break;
		}
	}

	/**
	 * 打开VIP界面
	 */
	private void openVipPage() {
		// 激活计时器
		resetCountdown();

		// 上报悬浮窗操作
		SdkApiClient.getInstance().reportAppSource("9");
		// Unlike most menu actions, this one keeps floatShown and the view's visibility as they
		// are.
		resetPanel();
		Intent i = new Intent(this, WebViewVipActivity.class);
		i.putExtra("url", AccountManager.getInstance().getVipUrl());
		i.putExtra("fromForum", true);
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(i);

	}

	/**
	 * 设置相应位置图标
	 */
	private void applyItemIconSlot(int itemId, int slot) {
		// Makes the slot visible, then picks its icon: action 1 uses selectedIcons[0] while
		// itemToggled[0] is set, action 4 uses selectedIcons[1] while itemToggled[1] is set, and
		// all others use normalIcons[itemId - 1].
		switch (slot) {
		case 1:
			slotIcon1.setVisibility(View.VISIBLE);
			if (itemId == 1 && itemToggled[0]) {
				slotIcon1.setBackgroundResource(selectedIcons[0]);
			} else if (itemId == 4 && itemToggled[1]) {
				slotIcon1.setBackgroundResource(selectedIcons[1]);
			} else {
				slotIcon1.setBackgroundResource(normalIcons[itemId - 1]);
			}
			break;
		case 2:
			slotIcon2.setVisibility(View.VISIBLE);
			if (itemId == 1 && itemToggled[0]) {
				slotIcon2.setBackgroundResource(selectedIcons[0]);
			} else if (itemId == 4 && itemToggled[1]) {
				slotIcon2.setBackgroundResource(selectedIcons[1]);
			} else {
				slotIcon2.setBackgroundResource(normalIcons[itemId - 1]);
			}
			break;
		case 3:
			slotIcon3.setVisibility(View.VISIBLE);
			if (itemId == 1 && itemToggled[0]) {
				slotIcon3.setBackgroundResource(selectedIcons[0]);
			} else if (itemId == 4 && itemToggled[1]) {
				slotIcon3.setBackgroundResource(selectedIcons[1]);
			} else {
				slotIcon3.setBackgroundResource(normalIcons[itemId - 1]);
			}
			break;
		case 4:
			slotIcon4.setVisibility(View.VISIBLE);
			if (itemId == 1 && itemToggled[0]) {
				slotIcon4.setBackgroundResource(selectedIcons[0]);
			} else if (itemId == 4 && itemToggled[1]) {
				slotIcon4.setBackgroundResource(selectedIcons[1]);
			} else {
				slotIcon4.setBackgroundResource(normalIcons[itemId - 1]);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * 设置相应位置图标
	 */
	private void applyItemIcon(int itemId) {
		// The substring check on the raw text only screens quickly. With ids "2,10,3,4", itemId 1
		// passes it because of "10", but the exact parseInt comparison then finds no slot, so
		// nothing changes.
		if ((primaryItemIds.length != 0) && (primaryItemIdsText.contains(itemId + ""))) {
			for (int i = 1; i <= primaryItemIds.length; i++) {
				if (Integer.parseInt(primaryItemIds[i - 1]) == itemId) {
					switch (i) {
					case 1:
						slotIcon1.setVisibility(View.VISIBLE);
						if (itemId == 1 && itemToggled[0]) {
							slotIcon1.setBackgroundResource(selectedIcons[0]);
						} else if (itemId == 4 && itemToggled[1]) {
							slotIcon1.setBackgroundResource(selectedIcons[1]);
						} else {
							slotIcon1.setBackgroundResource(normalIcons[itemId - 1]);
						}
						break;
					case 2:
						slotIcon2.setVisibility(View.VISIBLE);
						if (itemId == 1 && itemToggled[0]) {
							slotIcon2.setBackgroundResource(selectedIcons[0]);
						} else if (itemId == 4 && itemToggled[1]) {
							slotIcon2.setBackgroundResource(selectedIcons[1]);
						} else {
							slotIcon2.setBackgroundResource(normalIcons[itemId - 1]);
						}
						break;
					case 3:
						slotIcon3.setVisibility(View.VISIBLE);
						if (itemId == 1 && itemToggled[0]) {
							slotIcon3.setBackgroundResource(selectedIcons[0]);
						} else if (itemId == 4 && itemToggled[1]) {
							slotIcon3.setBackgroundResource(selectedIcons[1]);
						} else {
							slotIcon3.setBackgroundResource(normalIcons[itemId - 1]);
						}
						break;
					case 4:
						slotIcon4.setVisibility(View.VISIBLE);
						if (itemId == 1 && itemToggled[0]) {
							slotIcon4.setBackgroundResource(selectedIcons[0]);
						} else if (itemId == 4 && itemToggled[1]) {
							slotIcon4.setBackgroundResource(selectedIcons[1]);
						} else {
							slotIcon4.setBackgroundResource(normalIcons[itemId - 1]);
						}
						break;
					default:
						break;
					}
				}
			}
		}
	}

	/**
	 * 刷新图标并显示菜单
	 */
	private void refreshItemIcons() {
		// Example: primary ids "1,4,6,9", phone not bound and only items 4 and 6 enabled. Slot 2
		// gets action 4 and slot 3 gets action 6. Items 1 and 9 stay hidden, and ids beyond
		// position four never get a slot.
		if (!AccountManager.getInstance().isPhoneBound()) {
			itemEnabled[5] = true;
		} else {
			itemEnabled[5] = false;
		}
		if (unreadCount == 0 && AccountManager.getInstance().isPhoneBound()) {
			// The selected style of action id 4 is dropped only when there are no unread messages
			// and a phone is bound.
			itemToggled[1] = false;
		}
		for (int j = 1; j <= size; j++) {
			if (itemEnabled[j - 1]) {
				if ((primaryItemIds.length != 0) && (primaryItemIdsText.contains(j + ""))) {
					for (int i = 1; i <= primaryItemIds.length; i++) {
						if (Integer.parseInt(primaryItemIds[i - 1]) == j) {
							switch (i) {
							case 1:
								applyItemIconSlot(j, 1);
								break;
							case 2:
								applyItemIconSlot(j, 2);
								break;
							case 3:
								applyItemIconSlot(j, 3);
								break;
							case 4:
								applyItemIconSlot(j, 4);
								break;
							default:
								break;
							}
						}
					}
				}
			}
		}
		// Logged-in users always see vipButton. Otherwise nonVipButton appears only while action
		// id 5 is enabled.
		if (vipEnabled) {
			vipButton.setVisibility(View.VISIBLE);
		}
		if (!vipEnabled) {
			if (itemEnabled[4]) {
				nonVipButton.setVisibility(View.VISIBLE);
			}
		}
		panelLayout.setBackgroundResource(NotifyBar.panelBackground);
		mainPanel.setVisibility(LinearLayout.VISIBLE);
		collapseIcon.setVisibility(View.INVISIBLE);
	}

	/**
	 * 刷新图标
	 */
	private void applyItemIcons() {
		// Runs the same state update and slot placement as refreshItemIcons but leaves the panel
		// and VIP buttons alone.
		if (!AccountManager.getInstance().isPhoneBound()) {
			itemEnabled[5] = true;
		} else {
			itemEnabled[5] = false;
		}
		if (unreadCount == 0 && AccountManager.getInstance().isPhoneBound()) {
			itemToggled[1] = false;
		}
		for (int j = 1; j <= size; j++) {
			if (itemEnabled[j - 1]) {
				if ((primaryItemIds.length != 0) && (primaryItemIdsText.contains(j + ""))) {
					for (int i = 1; i <= primaryItemIds.length; i++) {
						if (Integer.parseInt(primaryItemIds[i - 1]) == j) {
							switch (i) {
							case 1:
								applyItemIconSlot(j, 1);
								break;
							case 2:
								applyItemIconSlot(j, 2);
								break;
							case 3:
								applyItemIconSlot(j, 3);
								break;
							case 4:
								applyItemIconSlot(j, 4);
								break;
							default:
								break;
							}
						}
					}
				}
			}
		}
	}

	/**
	 * 隐藏选项
	 */
	private void hideAllItems() {
		// Hides only slots holding configured primary ids; resetPanel also uses this loop.
		for (int i = 1; i <= size; i++) {
			hideItem(i);
		}
	}

	/**
	 * 单独隐藏选项
	 */
	final void hideItem(int itemId) {
		// Resolves the id to its slot position with the same substring screen and exact comparison
		// as applyItemIcon, then hides that slot.
		if ((primaryItemIds.length != 0) && (primaryItemIdsText.contains(itemId + ""))) {
			for (int i = 1; i <= primaryItemIds.length; i++) {
				if (Integer.parseInt(primaryItemIds[i - 1]) == itemId) {
					switch (i) {
					case 1:
						hideSlotIcon(1);
						break;
					case 2:
						hideSlotIcon(2);
						break;
					case 3:
						hideSlotIcon(3);
						break;
					case 4:
						hideSlotIcon(4);
						break;
					default:
						break;
					}
				}
			}
		}
	}

	/**
	 * Updates only the state flags that refreshItemIcons also sets, without touching any views.
	 */
	private void updateLoginItemState() {
		if (!AccountManager.getInstance().isPhoneBound()) {
			itemEnabled[5] = true;
		} else {
			itemEnabled[5] = false;
		}
		if (unreadCount == 0 && AccountManager.getInstance().isPhoneBound()) {
			itemToggled[1] = false;
		}
	}

	// Entry points for the listener classes of the float window.
	static void openItem(FloatService s, int itemId) {
		s.handleMenuAction(itemId);
	}

	/**
	 * Always fills and opens the menu; it never collapses it.
	 */
	static void toggleMainPanel(FloatService s) {
		s.refreshItemIcons();
	}

	static void showRecordPanel(FloatService s) {
		s.showSubPanel();
	}

	static void hideSubPanel(FloatService s) {
		s.hideSubPanelLayout();
	}

	/**
	 * The countdown restarts first; the elapsed timer is posted only when the recorder actually
	 * started.
	 */
	static void startRecord(FloatService s) {
		s.resetCountdown();
		s.startRecording();
		// 录制启动成功后开始计时
		if (s.isRecording) {
			s.handler.post(s.elapsedTimer);
		}
	}

	static void stopRecord(FloatService s, String action) {
		// The stop finishes on elapsedTimer's next tick, not here.
		s.setPendingAction(action);
	}

	static void showHideIconDialog(FloatService s) {
		s.showHideIconDialog();
	}

	static void updateViewPosition(FloatService s) {
		s.updateFloatPosition();
	}

	static void stickToEdge(FloatService s) {
		s.stickToEdge();
	}

	static void markLoadFailed(FloatService s, int itemId) {
		// Hides that item's slot; its itemEnabled flag stays unchanged.
		s.hideItem(itemId);
	}

	static boolean hasUnreadPack(FloatService s) {
		// True while the stored package id differs from a non-empty packageId.
		return s.isPackageChanged();
	}

	/**
	 * 服务相关
	 */
	private Messenger mService = null;
	/**
	 * Guards against binding twice, and is set as soon as bindService is called.
	 */
	boolean serviceBound;
	// 连接状态接口
	ServiceConnection mConnection = new ServiceConnection() {
		// Keeps a Messenger to the upload service, which handleRecordStop needs for auto-upload,
		// and sends message 7 with replyTo set to mMessenger so replies reach IncomingHandler.
		public void onServiceConnected(ComponentName className, IBinder service) {
			mService = new Messenger(service);
			try {
				Message msg = Message.obtain(null, 7);
				msg.replyTo = mMessenger;
				mService.send(msg);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}

		public void onServiceDisconnected(ComponentName className) {
			// With mService null, handleRecordStop skips the upload message until the service
			// connects again.
			mService = null;
		}
	};
}
