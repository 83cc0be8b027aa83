package com.youku.gamesdk.announcement;

/**
 * What a click on an announcement needs: getUrl is the page the click opens.
 */
public interface AnnouncementInfo {
	String getContent();

	String getLink();

	String getId();

	String getUrl();

	String getVideoLink();

	String getVideoVid();
}
