/*
 * Static helper that builds a dialog with no title over the given activity and reports its
 * dismissal to a callback. The popup branch takes its picture and link from the PopupAnnouncement
 * singleton. The list branch inflates the layout whose id is in dialogLayout and fills the
 * ListView found by listView with an adapter over the AnnouncementBanner singleton.
 */
package com.youku.gamesdk.announcement;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;

import com.youku.gamesdk.act.YKCallBack;

/**
 * Shows what fetchAnnouncements filled once AnnouncementPreloadTask has its picture (YKInitActivity
 * "Announcement"/"AnnouncementPopup"): the banner and list, or the popup picture. closed hears the
 * dismiss.
 */
public final class AnnouncementDialog {
	/**
	 * Resource ids used as they stand by inflate and findViewById, so they must be set before a
	 * non-popup show.
	 */
	public static int dialogLayout, listView;

	private AnnouncementDialog() {
	}

	public static Dialog show(Activity activity, boolean popup, final YKCallBack closed) {
		Dialog dialog = new Dialog(activity);
		// The no-title feature has to be requested before setContentView, or Android rejects it.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		if (popup) {
			ImageView image = new ImageView(activity);
			// A null bitmap leaves the view empty; AnnouncementPreloadTask starts the popup only
			// when it loaded one.
			image.setImageBitmap(PopupAnnouncement.getInstance().getBitmap());
			image.setOnClickListener(new AnnouncementClickListener(PopupAnnouncement.getInstance(), true));
			dialog.setContentView(image);
		} else {
			View view = LayoutInflater.from(activity).inflate(dialogLayout, null);
			((ListView) view.findViewById(listView)).setAdapter(new AnnouncementAdapter(activity, AnnouncementBanner.getInstance()));
			dialog.setContentView(view);
		}
		// Any dismissal, including back or an outside touch, reports onSuccess with null, and
		// YKInitActivity finishes on that.
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			public void onDismiss(DialogInterface d) {
				closed.onSuccess(null);
			}
		});
		dialog.show();
		return dialog;
	}
}
