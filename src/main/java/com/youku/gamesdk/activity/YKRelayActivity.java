package com.youku.gamesdk.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.youku.gamesdk.data.AppInfo;
import com.youku.gamesdk.http.SdkApiClient;
import com.youku.gamesdk.lib.ResourceIds.MessageStore;
import com.youku.gamesdk.util.NetworkUtil;

/**
 * Opens a message's target (extra "msgBean") for a notification tap (clickFrom 3) or a message-row
 * button (clickFrom 2), marks the message read, reports the click and finishes.
 */
public class YKRelayActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		AppInfo msg = (AppInfo) intent.getSerializableExtra("msgBean");
		if ("YKNotifyBar".equals(intent.getStringExtra("from")) && msg != null) {
			try {
				// link_url opens in the given package (if any); else id_url is a video for the client
				if (msg.getLinkUrl().length() > 0) {
					Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(msg.getLinkUrl()));
					if (msg.getPackageName().length() > 0) {
						view.setPackage(msg.getPackageName());
					}
					startActivity(view.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
				} else if (msg.getIdUrl().length() > 0) {
					NetworkUtil.openUrl(this, msg.getIdUrl());
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			new MessageStore(this).markAsRead(msg.getMsgId());
			SdkApiClient.reportMessageResult(msg, intent.getIntExtra("clickFrom", 0));
		}
		finish();
	}
}
