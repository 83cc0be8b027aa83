/*
 * Account bean that the login reply handler fills: EventTracker sets session, uid, ytid and
 * isYoukuAccount, then stores it as the current user and passes it to onSuccess.
 */
package com.youku.gamesdk.data;

public class User extends Bean {
	private static final long serialVersionUID = 1L;
	/**
	 * Unlike the other beans, these fields start null, so getters can return null before the reply
	 * fills them. EventTracker's report methods check ytid for null and empty.
	 */
	private String uid;
	private String ytid;
	private String userName;
	private String password;
	private String session;
	private String isNewUser;
	private String isYoukuAccount;

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getYtid() {
		return ytid;
	}

	public void setYtid(String ytid) {
		this.ytid = ytid;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getSession() {
		return session;
	}

	public void setSession(String session) {
		this.session = session;
	}

	public String getIsNewUser() {
		return isNewUser;
	}

	public void setIsNewUser(String isNewUser) {
		this.isNewUser = isNewUser;
	}

	public void setIsYoukuAccount(String isYoukuAccount) {
		this.isYoukuAccount = isYoukuAccount;
	}

	/** The copy handed to the game: everything but the password. */
	public User toYkGameUser() {
		// Builds a new User and copies the references field by field. The password is left out, so
		// it stays null in the copy.
		User u = new User();
		u.uid = uid;
		u.ytid = ytid;
		u.userName = userName;
		u.session = session;
		u.isNewUser = isNewUser;
		u.isYoukuAccount = isYoukuAccount;
		return u;
	}
}
