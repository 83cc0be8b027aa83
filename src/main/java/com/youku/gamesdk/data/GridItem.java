/*
 * Holder for one grid cell: an id, a display name and an image URL, all starting as empty strings.
 */
package com.youku.gamesdk.data;

public class GridItem {
	private String id = "";
	private String name = "";
	private String imageUrl = "";

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
}
