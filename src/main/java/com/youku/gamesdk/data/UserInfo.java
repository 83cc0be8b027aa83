/*
 * Profile bean whose string fields start empty and whose loggedIn flag starts false. Each field
 * has its own setter, and most have a getter. forumUrl, vipFlag and sendPackageMsg can be set but
 * have no getter in this class.
 */
package com.youku.gamesdk.data;

/** Filled from the user profile reply (SdkApiClient.fetchUserProfile), one field per reply key. */
public class UserInfo extends Bean {
	private static final long serialVersionUID = 1L;
	/**
	 * The switch fields are strings, so readers compare their values as text; an empty value means
	 * the reply never set them.
	 */
	private String forumSwitch = "";
	private String forumUrl = "";
	private String vipFlag = "";
	private String sendPackageMsg = "";
	private String vipPageUrl = "";
	private String vipSwitch = "";
	private String avatarUrl = "";
	private String userName = "";
	private String packageCodeSwitch = "";
	private String vipActivityScheme = "";
	private String ytid = "";
	private String giftSwitch = "";
	/**
	 * A plain boolean, unlike the string switches, so it is never null and defaults to false.
	 */
	private boolean loggedIn;

	public String getForumSwitch() {
		return forumSwitch;
	}

	public void setForumSwitch(String forumSwitch) {
		this.forumSwitch = forumSwitch;
	}

	public void setForumUrl(String forumUrl) {
		this.forumUrl = forumUrl;
	}

	public void setVipFlag(String vipFlag) {
		this.vipFlag = vipFlag;
	}

	public void setSendPackageMsg(String sendPackageMsg) {
		this.sendPackageMsg = sendPackageMsg;
	}

	public String getVipPageUrl() {
		return vipPageUrl;
	}

	public void setVipPageUrl(String vipPageUrl) {
		this.vipPageUrl = vipPageUrl;
	}

	public String getVipSwitch() {
		return vipSwitch;
	}

	public void setVipSwitch(String vipSwitch) {
		this.vipSwitch = vipSwitch;
	}

	public String getAvatarUrl() {
		return avatarUrl;
	}

	public void setAvatarUrl(String avatarUrl) {
		this.avatarUrl = avatarUrl;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getPackageCodeSwitch() {
		return packageCodeSwitch;
	}

	public void setPackageCodeSwitch(String packageCodeSwitch) {
		this.packageCodeSwitch = packageCodeSwitch;
	}

	public String getVipActivityScheme() {
		return vipActivityScheme;
	}

	public void setVipActivityScheme(String vipActivityScheme) {
		this.vipActivityScheme = vipActivityScheme;
	}

	public void setYtid(String ytid) {
		this.ytid = ytid;
	}

	public String getYtid() {
		return ytid;
	}

	public String getGiftSwitch() {
		return giftSwitch;
	}

	public void setGiftSwitch(String giftSwitch) {
		this.giftSwitch = giftSwitch;
	}

	/**
	 * Getter named with the get prefix, not is, so callers use getLoggedIn.
	 */
	public boolean getLoggedIn() {
		return loggedIn;
	}

	public void setLoggedIn(boolean loggedIn) {
		this.loggedIn = loggedIn;
	}
}
