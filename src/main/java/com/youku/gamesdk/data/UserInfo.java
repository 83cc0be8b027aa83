package com.youku.gamesdk.data;

/** Filled from the user profile reply; SdkApiClient.fetchUserProfile documents which key goes to which slot. */
public class UserInfo extends Bean {
	private static final long serialVersionUID = 1L;
	private String realName = "";
	private String phone = "";
	private String balance = "";
	private String uid = "";
	private String nickname = "";
	private String points = "";
	private String email = "";
	private String userName = "";
	private String level = "";
	private String avatarUrl = "";
	private String accessToken = "";
	private String vipLevel = "";
	private boolean loggedIn;

	public String getRealName() {
		return realName;
	}

	public void setRealName(String realName) {
		this.realName = realName;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setBalance(String balance) {
		this.balance = balance;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getPoints() {
		return points;
	}

	public void setPoints(String points) {
		this.points = points;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getLevel() {
		return level;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public String getAvatarUrl() {
		return avatarUrl;
	}

	public void setAvatarUrl(String avatarUrl) {
		this.avatarUrl = avatarUrl;
	}

	public void setAccessToken(String ytid) {
		this.accessToken = ytid;
	}

	public String getYtid() {
		return accessToken;
	}

	public String getVipLevel() {
		return vipLevel;
	}

	public void setVipLevel(String vipLevel) {
		this.vipLevel = vipLevel;
	}

	public boolean getLoggedIn() {
		return loggedIn;
	}

	public void setLoggedIn(boolean loggedIn) {
		this.loggedIn = loggedIn;
	}
}
