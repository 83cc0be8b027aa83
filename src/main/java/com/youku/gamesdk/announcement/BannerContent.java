package com.youku.gamesdk.announcement;

import android.graphics.Bitmap;

/**
 * An announcement with a picture: AnnouncementPreloadTask loads getImageUrl (the server's "image")
 * and hands the bitmap to setImage.
 */
public interface BannerContent {
	String getImageUrl();

	void setImage(Bitmap image);
}
