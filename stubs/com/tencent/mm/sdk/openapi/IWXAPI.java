/*
 * Stand-in for the WeChat open SDK's IWXAPI (the members the SDK calls); WXAPIFactory makes it.
 */
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelpay.PayReq;

public interface IWXAPI {
	boolean isWXAppInstalled();

	boolean registerApp(String appId);

	boolean sendReq(PayReq req);
}
