/*
 * Starts or stops screen recording from the record button, then hides the sub panel in every case.
 */
package com.youku.gamesdk.memfloat;

import android.view.View;
import android.widget.Toast;

import com.youku.gamesdk.act.AccountManager;
import com.youku.gamesdk.util.NetworkUtil;

final class FloatRecordClickListener implements View.OnClickListener {
	private FloatService service;

	FloatRecordClickListener(FloatService service) {
		this.service = service;
	}

	public final void onClick(View view) {
		NetworkUtil.release(view);
		if (!this.service.isRecording) {
			if(AccountManager.getInstance().canRecord()){
				FloatService.startRecord(this.service);
			}else{
				Toast.makeText(AccountManager.getInstance().getContext(), "录制启动失败,请到游戏界面开始录制", Toast.LENGTH_SHORT).show();
			}
		} else {
			// Under 5 seconds, and only while recording is allowed, a toast asks for a longer clip
			// and recording continues; for example, at 3 seconds recording goes on, and at 6
			// seconds it stops.
			if (this.service.elapsedSeconds < 5 && AccountManager.getInstance().canRecord()) {
				Toast.makeText(this.service, "视频录制时长最少5秒", Toast.LENGTH_SHORT).show();
			} else {
				FloatService.stopRecord(this.service, "");
			}
		}
		FloatService.hideSubPanel(this.service);
	}
}
