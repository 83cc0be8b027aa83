/*
 * Bean carrying a token string that stays empty until set; BalanceBean extends it.
 */
package com.youku.gamesdk.data;

public class TokenBean extends Bean {
	private static final long serialVersionUID = 1L;
	private String token = "";

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}
}
