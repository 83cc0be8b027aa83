/*
 * Stand-in for the maker's game screen recorder SDK's state listener: state 2 = started,
 * 8 = stopped (extra 3 = storage full), 9 = error.
 */
package com.ykcloud.sdk.opentools.gamescreenrecorder;

import com.ykcloud.sdk.opentools.gamescreenrecorder.recorder.IRecorder;

public interface OnRecorderStateListener {
	void onStateChange(IRecorder recorder, int state, int extra);
}
