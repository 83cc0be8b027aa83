/*
 * Plain holder for one benefit entry. Every field starts as an empty string, so getters return
 * non-null values until a null is set.
 */
package com.youku.gamesdk.data;

public class BenefitItem {
	/**
	 * amount and userAmount are kept as strings, so any numeric parsing or comparison is left to
	 * the reader.
	 */
	private String amount = "";
	private String status = "";
	private String name = "";
	private String avatarUrl = "";
	private String userAmount = "";
	private String iconUrl = "";
	private String description = "";

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getAvatarUrl() {
		return avatarUrl;
	}

	public void setAvatarUrl(String avatarUrl) {
		this.avatarUrl = avatarUrl;
	}

	/**
	 * userAmount can be set but has no getter in this class.
	 */
	public void setUserAmount(String userAmount) {
		this.userAmount = userAmount;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}
