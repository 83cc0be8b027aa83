/*
 * Holds two private static checks that both return false; one first writes the account manager's
 * state through Logger.error, which prints only while error output is on.
 */
package com.youku.gamesdk.update;

import android.content.Context;

import com.youku.gamesdk.act.AccountManager;
import com.youku.gamesdk.util.Logger;

public final class UpdateHelper {
	private UpdateHelper(Context context) {
	}

	private Context context;
	private String apiKey;
	private String appName;

	private static boolean logActivityState() {
		Logger.error("3333333" + AccountManager.getInstance().getState());
		return false;
	}

	private static boolean isUpdateNeeded() {
		return false;
	}
}
