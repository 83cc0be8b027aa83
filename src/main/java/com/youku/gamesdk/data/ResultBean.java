/*
 * Holds a code and its expireTime as strings. Both start empty, and no validation happens here.
 */
package com.youku.gamesdk.data;

public class ResultBean {
	private String code = "";
	private String expireTime = "";

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getExpireTime() {
		return expireTime;
	}

	public void setExpireTime(String expireTime) {
		this.expireTime = expireTime;
	}
}
