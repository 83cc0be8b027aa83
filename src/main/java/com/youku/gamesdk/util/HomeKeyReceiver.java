/*
 * Receives close-system-dialogs broadcasts for a HomeKeyWatcher and calls the watcher's current
 * listener only when the reason extra is "homekey"; other reasons, a missing reason or no listener
 * do nothing.
 */
package com.youku.gamesdk.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class HomeKeyReceiver extends BroadcastReceiver {
	private HomeKeyWatcher owner;
	HomeKeyReceiver(HomeKeyWatcher owner){
		this.owner = owner;
	}
	final public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if(action.equals("android.intent.action.CLOSE_SYSTEM_DIALOGS")) {
			String reason = intent.getStringExtra("reason");
			if(reason != null) {
				if(owner.listener != null) {
					if(reason.equals("homekey")) {
						owner.listener.onHomeKeyPressed();
					}
				}
			}
		}
	}
}
