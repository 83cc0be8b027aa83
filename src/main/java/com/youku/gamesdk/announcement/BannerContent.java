package com.youku.gamesdk.announcement;

import android.graphics.Bitmap;

/**
 * An announcement with a picture: AnnouncementPreloadTask loads getDetailUrl (the server's "image")
 * and hands the bitmap to setImage.
 */
public interface BannerContent {
	String getDetailUrl();

	void setImage(Bitmap image);
}
