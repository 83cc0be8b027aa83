/*
 * Stand-in for the WeChat open SDK's PayReq: the pay request fields the SDK fills before
 * IWXAPI.sendReq.
 */
package com.tencent.mm.sdk.modelpay;

public class PayReq {
	public String appId;
	public String partnerId;
	public String prepayId;
	public String nonceStr;
	public String timeStamp;
	public String packageValue;
	public String sign;
}
