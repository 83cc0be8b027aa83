package com.youku.gamesdk.memfloat;

import android.content.Intent;
import android.view.View;

import com.youku.gamesdk.activity.YKVideoMangerActivity;
import com.youku.gamesdk.http.SdkApiClient;
import com.youku.gamesdk.util.NetworkUtil;

final class FloatVideoSettingClickListener implements View.OnClickListener {
	private FloatService service;

	FloatVideoSettingClickListener(FloatService paramFloatService) {
		this.service = paramFloatService;
	}

	public final void onClick(View paramView) {
		if (this.service.isRecording) {
			return;
		}
		NetworkUtil.release(paramView);
		SdkApiClient.getInstance().reportAppSource("16");
		Intent localIntent = new Intent(this.service, YKVideoMangerActivity.class);
		localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		localIntent.putExtra("from", "VideoSetting");
		this.service.startActivity(localIntent);
		FloatService.hideSubPanel(this.service);
	}
}
