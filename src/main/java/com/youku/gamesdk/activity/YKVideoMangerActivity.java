/*
 * Shows one of two dialogs, video management or video settings, over this activity's layout. It
 * chooses from the "from" extra of the intent, both when the activity is created and when a later
 * intent reaches the existing instance. Each show step builds a new dialog and then hides or
 * dismisses the other one if it was created before. Any other or absent value shows nothing.
 */
package com.youku.gamesdk.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.youku.gamesdk.orderlist.VideoSettingDialog;
import com.youku.gamesdk.video.BitmapCache;
import com.youku.gamesdk.video.VideoUploadDialog;

public class YKVideoMangerActivity extends Activity {

	private VideoUploadDialog videoManagerView;
	private VideoSettingDialog videoSettingView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(BitmapCache.videoManagerLayout);
		// 当直接打开此activity的时候，读取intent中的from字段判断是要
		// 展示哪个功能界面，缺省或者其他情况，不展示
		Intent intent = getIntent();
		String from = intent.getStringExtra("from");
        if("VideoManger".equals(from)) {
            showVideoManager();
        } else if("VideoSetting".equals(from)) {
        	showVideoSetting();
        }
	}
	
	//当设置具有SingleTop时，两次导航直接走onNewIntent方法
	@Override
	protected void onNewIntent(Intent intent) {
		// onNewIntent does not call setIntent, so getIntent() still returns the first launch
		// intent; the new value is used only here.
		String from = intent.getStringExtra("from");
        if("VideoManger".equals(from)) {
            showVideoManager();
        } else if("VideoSetting".equals(from)) {
        	showVideoSetting();
        }
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
	private void showVideoManager() {
		// Assigning a new dialog drops this field's reference to any manager dialog built by an
		// earlier call.
		videoManagerView = new VideoUploadDialog(YKVideoMangerActivity.this);
		videoManagerView.show();
		if (videoSettingView != null) {
			videoSettingView.dismissDialog();
		}
	}
	
	private void showVideoSetting() {
		videoSettingView = new VideoSettingDialog(YKVideoMangerActivity.this, null);
		videoSettingView.show();
		if (videoManagerView != null) {
			videoManagerView.hideDialog();
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}
}
