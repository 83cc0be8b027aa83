/*
 * Pay URL plus a product list. The list starts as an empty ArrayList.
 */
package com.youku.gamesdk.data;

import java.util.ArrayList;
import java.util.List;

public class PayProduct {
	private String payUrl = "";
	private List<String> productList = new ArrayList<String>();

	public String getPayUrl() {
		return payUrl;
	}

	public void setPayUrl(String payUrl) {
		this.payUrl = payUrl;
	}

	/**
	 * Returns the live list, so changes through it alter this object's list; setProductList
	 * replaces the reference rather than copying it.
	 */
	public List<String> getProductList() {
		return productList;
	}

	public void setProductList(List<String> productList) {
		this.productList = productList;
	}
}
