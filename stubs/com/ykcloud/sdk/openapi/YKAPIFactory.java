/*
 * Stand-in for the maker's cloud SDK entry YKAPIFactory: initSDK keeps the client id the
 * uploader stand-in sends with each upload.
 */
package com.ykcloud.sdk.openapi;

import android.content.Context;

public class YKAPIFactory {

	private static String clientId;

	public static void initSDK(Context context, String id, String secret) {
		clientId = id;
	}

	public static String getClientId() {
		return clientId;
	}
}
