package com.youku.gamesdk.update;

import android.os.Environment;

/** Where the SDK keeps its files. */
public final class UpdateConfig {

	private UpdateConfig() {
	}

	/** True when external storage is mounted and writable. */
	public static boolean isExternalStorageAvailable() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	/** Files go to external storage whenever it is available, else to the app cache. */
	public static boolean useExternalStorage() {
		return isExternalStorageAvailable();
	}
}
