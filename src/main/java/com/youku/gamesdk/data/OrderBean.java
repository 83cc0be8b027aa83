/*
 * Holder for one order row. price and time are plain strings with no parsing or formatting here,
 * and every field starts empty, so getters return non-null values until a null is set.
 */
package com.youku.gamesdk.data;

public class OrderBean {
	private String orderId = "";
	private String price = "";
	private String goodsName = "";
	private String status = "";
	private String time = "";

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}
}
