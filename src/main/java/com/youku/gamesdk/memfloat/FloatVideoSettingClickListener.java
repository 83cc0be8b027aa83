/*
 * Same flow as the video-manager click, but it reports source "16" and passes "VideoSetting" as
 * "from", so the shared activity can tell which entry opened it.
 */
package com.youku.gamesdk.memfloat;

import android.content.Intent;
import android.view.View;

import com.youku.gamesdk.activity.YKVideoMangerActivity;
import com.youku.gamesdk.http.SdkApiClient;
import com.youku.gamesdk.util.NetworkUtil;

final class FloatVideoSettingClickListener implements View.OnClickListener {
	private FloatService service;

	FloatVideoSettingClickListener(FloatService service) {
		this.service = service;
	}

	public final void onClick(View view) {
		// While recording, the click does nothing at all: nothing is reported, no activity starts
		// and the sub-panel stays open.
		if (this.service.isRecording) {
			return;
		}
		NetworkUtil.release(view);
		SdkApiClient.getInstance().reportAppSource("16");
		Intent intent = new Intent(this.service, YKVideoMangerActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("from", "VideoSetting");
		this.service.startActivity(intent);
		FloatService.hideSubPanel(this.service);
	}
}
