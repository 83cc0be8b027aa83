/*
 * Process-wide singleton for the announcement banner. It holds text fields, an image link, an
 * image URL, a Bitmap and the list of entries. getInstance creates it lazily under the class lock.
 * destroy clears the items and recycles the Bitmap, so getImage returns null and an adapter
 * reading this banner counts zero rows until setItems runs again.
 */
package com.youku.gamesdk.announcement;

import android.graphics.Bitmap;

import java.util.List;

public final class AnnouncementBanner implements BannerContent, AnnouncementInfo {
	private String content, id;
	private String title, imageLink, imageUrl, link;
	private List<Announcement> items;
	private static AnnouncementBanner bannerSingleton = null;
	private Bitmap image;

	@Override
	public final String getContent() {
		return content;
	}

	public final void setContent(String content) {
		this.content = content;
	}

	public final void setId(String id) {
		this.id = id;
	}

	private String getTitle() {
		return title;
	}

	public final void setTitle(String title) {
		this.title = title;
	}

	private AnnouncementBanner() {
	}

	/**
	 * The lock guards only creation; the setters and getters are not synchronized.
	 */
	public static synchronized AnnouncementBanner getInstance() {
		if (bannerSingleton == null) {
			bannerSingleton = new AnnouncementBanner();
		}
		return bannerSingleton;
	}

	private String getImageLink() {
		return imageLink;
	}

	public void setImageLink(String url) {
		imageLink = url;
	}

	private String getImageUrlInternal() {
		return imageUrl;
	}

	public void setImageUrl(String url) {
		imageUrl = url;
	}

	public final List<Announcement> getItems() {
		return items;
	}

	public final void setItems(List<Announcement> items) {
		this.items = items;
	}
	
	/**
	 * After recycle the Bitmap's pixels are freed, so any view still using it as a background must
	 * not draw it again.
	 */
	public final void destroy() {
		items = null;
		
		if (image != null) {
			image.recycle();
		}
		image = null;
	}

	public final Bitmap getImage() {
		return image;
	}

	private void assignImage(Bitmap img) {
		image = img;
	}

	@Override
	public final String getLink() {
		return link;
	}

	public final void setLink(String link) {
		this.link = link;
	}

	/**
	 * Returns the setImageUrl value, which is separate from the setImageLink value that getUrl
	 * returns.
	 */
	@Override
	public final String getImageUrl() {
		return getImageUrlInternal();
	}

	@Override
	public void setImage(Bitmap img) {
		assignImage(img);
	}

	/**
	 * This returns the image link, not the image URL.
	 */
	@Override
	public String getUrl() {
		return getImageLink();
	}

	@Override
	public String getId() {
		return id;
	}

	@Override
	public String getVideoLink() {
		return null;
	}

	@Override
	public String getVideoVid() {
		return null;
	}
}
