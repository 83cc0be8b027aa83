/*
 * Serializable pay request: amount, an extra app field, the app's order id, a notify URI and the
 * product name, all strings that start empty. Being Serializable lets it travel as an Intent
 * extra.
 */
package com.youku.gamesdk.data;

public class YKPayBean implements java.io.Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * amount is a string; no numeric check or unit conversion happens here.
	 */
	private String amount = "";
	private String appExt1 = "";
	private String appOrderId = "";
	private String notifyUri = "";
	private String productName = "";

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getAppExt1() {
		return appExt1;
	}

	public void setAppExt1(String appExt1) {
		this.appExt1 = appExt1;
	}

	public String getAppOrderId() {
		return appOrderId;
	}

	public void setAppOrderId(String appOrderId) {
		this.appOrderId = appOrderId;
	}

	public String getNotifyUri() {
		return notifyUri;
	}

	public void setNotifyUri(String notifyUri) {
		this.notifyUri = notifyUri;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}
}
