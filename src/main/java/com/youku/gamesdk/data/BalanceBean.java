/*
 * Token bean extended with a phone number and a pay flag. canPay is a boxed Boolean that starts as
 * FALSE, so it is non-null unless a caller sets null.
 */
package com.youku.gamesdk.data;

public class BalanceBean extends TokenBean {
	private static final long serialVersionUID = 1L;
	private String mobileNumber = "";
	private Boolean canPay = Boolean.FALSE;

	public String getMobileNumber() {
		return mobileNumber;
	}

	public void setMobileNumber(String mobileNumber) {
		this.mobileNumber = mobileNumber;
	}

	public Boolean getCanPay() {
		return canPay;
	}

	public void setCanPay(Boolean canPay) {
		this.canPay = canPay;
	}
}
