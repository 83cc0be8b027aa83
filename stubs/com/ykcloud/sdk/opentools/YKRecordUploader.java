/*
 * Stand-in for the maker's recorder/uploader SDK's YKRecordUploader. Its recorders write a small
 * real file at the path start() is given (a header line, then start and stop times) and report
 * start/stop through their listeners; getVideoUploader gives the uploader stand-in.
 */
package com.ykcloud.sdk.opentools;

import com.ykcloud.sdk.opentools.gamescreenrecorder.ERecorderQuality;
import com.ykcloud.sdk.opentools.gamescreenrecorder.recorder.IRecorder;
import com.ykcloud.sdk.opentools.uploader.YKUploader;

import java.io.FileOutputStream;
import java.io.IOException;

public class YKRecordUploader {

	public static IRecorder getCocosScrRecorder() {
		return new ScreenRecorder("cocos");
	}

	public static IRecorder getUnity3dScrRecorder() {
		return new ScreenRecorder("unity3d");
	}

	public static YKUploader getVideoUploader() {
		return new YKUploader();
	}

	private static final class ScreenRecorder implements IRecorder {
		private final String engine;
		private ERecorderQuality quality = ERecorderQuality.QUALITY_SD;
		private IRecorder.OnRecorderStateListener listener;
		private com.ykcloud.sdk.opentools.gamescreenrecorder.OnRecorderStateListener stateListener;
		private String path;

		ScreenRecorder(String engine) {
			this.engine = engine;
		}

		public void setRecorderQuality(ERecorderQuality quality) {
			this.quality = quality;
		}

		public void setOnRecorderStateListener(IRecorder.OnRecorderStateListener listener) {
			this.listener = listener;
		}

		public void setOnRecorderStateListener(com.ykcloud.sdk.opentools.gamescreenrecorder.OnRecorderStateListener listener) {
			this.stateListener = listener;
		}

		public synchronized void start(String filePath) throws Exception {
			if (path != null) {
				throw new IllegalStateException("already recording " + path);
			}
			// The recorder captures nothing from the screen, unlike the SDK's: the file at
			// filePath gets only this text header and a start time, stop appends a stop time, and
			// an upload of it sends just those few bytes.
			write(filePath, false, "YKREC " + engine + " " + quality + "\nstart=" + System.currentTimeMillis() + "\n");
			path = filePath;
			if (stateListener != null) {
				stateListener.onStateChange(this, 2, 0);
			}
		}

		public synchronized void stop() {
			if (path == null) {
				return;
			}
			String filePath = path;
			path = null;
			try {
				write(filePath, true, "stop=" + System.currentTimeMillis() + "\n");
			} catch (IOException e) {
				if (stateListener != null) {
					stateListener.onStateChange(this, 9, 0);
				}
				if (listener != null) {
					listener.onError();
				}
				return;
			}
			if (stateListener != null) {
				stateListener.onStateChange(this, 8, 0);
			}
			if (listener != null) {
				listener.onStop();
			}
		}

		private static void write(String filePath, boolean append, String text) throws IOException {
			FileOutputStream out = new FileOutputStream(filePath, append);
			try {
				out.write(text.getBytes("UTF-8"));
			} finally {
				out.close();
			}
		}
	}
}
