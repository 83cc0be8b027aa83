/*
 * Holds one popup announcement as a process-wide singleton that is created on first use, written
 * through setters and read through the BannerContent and AnnouncementInfo interfaces.
 * AnnouncementPreloadTask fetches getImageUrl and stores the result with setImage(Bitmap).
 * AnnouncementDialog then reads getBitmap and hands this object to AnnouncementClickListener,
 * which opens getUrl.
 */
package com.youku.gamesdk.announcement;

import android.graphics.Bitmap;

/**
 * The popup announcement fetchAnnouncements fills (singleton): its picture ("image", loaded by
 * AnnouncementPreloadTask) and the page a click on it opens ("image_link").
 */
public final class PopupAnnouncement implements BannerContent, AnnouncementInfo {
	private static PopupAnnouncement instance;
	private String id, image, imageLink, videoLink, videoVid, link, content;
	private Bitmap bitmap;

	/**
	 * Synchronized, so concurrent first calls create only one instance. Fields are never reset, so
	 * a value that is not set again keeps its old value.
	 */
	public static synchronized PopupAnnouncement getInstance() {
		if (instance == null) {
			instance = new PopupAnnouncement();
		}
		return instance;
	}

	public void setId(String id) {
		this.id = id;
	}

	/**
	 * The two setImage overloads differ: this one sets the picture URL, while the Bitmap one sets
	 * the loaded picture.
	 */
	public void setImage(String image) {
		this.image = image;
	}

	public void setImageLink(String imageLink) {
		this.imageLink = imageLink;
	}

	public void setVideoLink(String videoLink) {
		this.videoLink = videoLink;
	}

	public void setVideoVid(String videoVid) {
		this.videoVid = videoVid;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public Bitmap getBitmap() {
		return bitmap;
	}

	@Override
	public void setImage(Bitmap image) {
		bitmap = image;
	}

	@Override
	public String getImageUrl() {
		return image;
	}

	@Override
	public String getUrl() {
		return imageLink;
	}

	@Override
	public String getContent() {
		return content;
	}

	@Override
	public String getLink() {
		return link;
	}

	@Override
	public String getId() {
		return id;
	}

	@Override
	public String getVideoLink() {
		return videoLink;
	}

	@Override
	public String getVideoVid() {
		return videoVid;
	}
}
