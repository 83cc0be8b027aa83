/*
 * Mutable value object for one announcement entry. Every field starts null and is set separately
 * through its setter, with no checks.
 */
package com.youku.gamesdk.announcement;

/**
 * Holds one announcement entry. getUrl returns whatever setUrl stored, while getVideoLink and
 * getVideoVid always return null. The adapter displays title, subtitle and description.
 */
public final class Announcement implements AnnouncementInfo {
	/**
	 * The adapter treats a null or empty title or description as absent but sets the subtitle as
	 * given.
	 */
	private String content, link, id, title, subtitle, url, description;

	@Override
	public final String getContent() {
		return content;
	}

	public final void setContent(String content) {
		this.content = content;
	}


	@Override
	public final String getLink() {
		return link;
	}

	public final void setLink(String link) {
		this.link = link;
	}

	public final String getTitle() {
		return title;
	}

	public final void setTitle(String title) {
		this.title = title;
	}

	@Override
	public final String getId() {
		return id;
	}

	public final void setId(String id) {
		this.id = id;
	}

	public final String getSubtitle() {
		return subtitle;
	}

	public final void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	/**
	 * getUrl reads the stored URL through this private accessor.
	 */
	private String getRawUrl() {
		return url;
	}

	public final void setUrl(String url) {
		this.url = url;
	}

	public final String getDescription() {
		return description;
	}

	public final void setDescription(String description) {
		this.description = description;
	}
	@Override
	public final String getUrl() {
		return getRawUrl();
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
