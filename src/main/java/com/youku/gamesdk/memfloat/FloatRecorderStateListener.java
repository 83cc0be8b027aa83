/*
 * Reacts to recorder state changes. State 2 marks recording, zeroes elapsedSeconds and starts the
 * elapsed timer on the service handler. States 8 and 9 stop recording through
 * FloatService.stopRecord, and all other states are ignored.
 */
package com.youku.gamesdk.memfloat;

import com.ykcloud.sdk.opentools.gamescreenrecorder.OnRecorderStateListener;
import com.ykcloud.sdk.opentools.gamescreenrecorder.recorder.IRecorder;
import com.youku.gamesdk.util.Logger;
import com.youku.gamesdk.util.NetworkUtil;

import java.io.File;

final class FloatRecorderStateListener implements OnRecorderStateListener {
	private FloatService service;

	FloatRecorderStateListener(FloatService service) {
		this.service = service;
	}

	public final void onStateChange(IRecorder recorder, int state, int extra) {
		switch (state) {
		case 0:
			return;
		case 2:
			this.service.isRecording = true;
			this.service.elapsedSeconds = 0;
			this.service.handler.post(this.service.elapsedTimer);
			return;
		case 8:
            // With extra 3 the recorded file is deleted and the stop reason is "full"; any other
            // extra keeps the file and passes an empty reason.
            if(extra == 3) {
                NetworkUtil.deleteFile(new File(service.videoRecord.getFilePath()));
                FloatService.stopRecord(this.service, "full");
            } else {
                FloatService.stopRecord(this.service, "");
            }
            return;
		case 9:
            Logger.verboseDefault("STATE_ERROR---"+extra);
            // State 9 always deletes the file before stopping with "error".
            NetworkUtil.deleteFile(new File(service.videoRecord.getFilePath()));
            FloatService.stopRecord(this.service, "error");
            Logger.debug("pack&ver", " stop error");
            break;
		}
	}
}
