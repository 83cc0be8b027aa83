/*
 * Stand-in for the maker's game screen recorder SDK's IRecorder; YKRecordUploader makes one.
 */
package com.ykcloud.sdk.opentools.gamescreenrecorder.recorder;

import com.ykcloud.sdk.opentools.gamescreenrecorder.ERecorderQuality;

public interface IRecorder {

	interface OnRecorderStateListener {
		void onStop();

		void onError();

		void onFull();
	}

	void setRecorderQuality(ERecorderQuality quality);

	void setOnRecorderStateListener(OnRecorderStateListener listener);

	void setOnRecorderStateListener(com.ykcloud.sdk.opentools.gamescreenrecorder.OnRecorderStateListener listener);

	void start(String filePath) throws Exception;

	void stop();
}
