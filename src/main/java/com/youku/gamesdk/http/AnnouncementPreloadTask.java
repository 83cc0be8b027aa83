/*
 * Downloads one picture in the background. The constructor picks the target and the YKInitActivity
 * "from" value. doInBackground fetches and decodes the image on a worker thread. onPostExecute, on
 * the main thread, stores the image on the target and starts YKInitActivity from the account
 * manager's context.
 */
package com.youku.gamesdk.http;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.youku.gamesdk.act.AccountManager;
import com.youku.gamesdk.activity.YKInitActivity;
import com.youku.gamesdk.announcement.AnnouncementBanner;
import com.youku.gamesdk.announcement.BannerContent;
import com.youku.gamesdk.announcement.PopupAnnouncement;

import java.io.InputStream;
import java.net.URL;

/**
 * Loads the picture of the banner or the popup that fetchAnnouncements filled, then shows it
 * (YKInitActivity "Announcement" / "AnnouncementPopup"). The list shows without its banner
 * picture; the popup needs its picture.
 */
public final class AnnouncementPreloadTask extends AsyncTask<String, Void, Bitmap> {
	private final BannerContent content;
	private final String from;

	public AnnouncementPreloadTask(AnnouncementBanner banner) {
		content = banner;
		from = "Announcement";
	}

	public AnnouncementPreloadTask(PopupAnnouncement popup) {
		content = popup;
		from = "AnnouncementPopup";
	}

	@Override
	protected Bitmap doInBackground(String... params) {
		try {
			// Reads the URL stored on the target; the params passed to execute are ignored.
			InputStream in = new URL(content.getImageUrl()).openStream();
			try {
				// decodeStream returns null for data it cannot decode, and this path passes that
				// null on unchanged.
				return BitmapFactory.decodeStream(in);
			} finally {
				// Closes the stream even when decoding throws.
				in.close();
			}
		} catch (Exception e) {
			return null;
		}
	}

	@Override
	protected void onPostExecute(Bitmap image) {
		// The result is stored before the check, so a failed load also clears an earlier picture.
		content.setImage(image);
		// Only the popup is dropped when it has no picture; the banner list still opens without
		// one.
		if (image == null && content instanceof PopupAnnouncement) {
			return;
		}
		Context context = AccountManager.getInstance().getContext();
		Intent intent = new Intent(context, YKInitActivity.class);
		intent.putExtra("from", from);
		// NEW_TASK is needed because the context may not be an Activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}
