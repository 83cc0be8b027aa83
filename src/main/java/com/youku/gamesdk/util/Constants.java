package com.youku.gamesdk.util;

/** Values shared across the SDK. */
public final class Constants {

	/** Log tag of the SDK. */
	public static String TAG = "YKGameSDK";

	private Constants() {
	}
}
