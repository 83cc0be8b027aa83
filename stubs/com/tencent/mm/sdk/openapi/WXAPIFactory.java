/*
 * Stand-in for the WeChat open SDK's WXAPIFactory and its IWXAPI (billing). WeChat counts as
 * installed only when the package manager knows "com.tencent.mm" (so on a bare device the
 * WeChat rows stay hidden). sendReq plays WeChat and the host's WXPayEntryActivity: the answer
 * is the broadcast the SDK listens for, "yk_tenpay_callback" + the game's app id, extras
 * isSuccess "支付取消" (cancelled, unpaid) and isRecharge false.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.tencent.mm.sdk.modelpay.PayReq;

public class WXAPIFactory {

	public static IWXAPI createWXAPI(final Context context, String appId) {
		return new IWXAPI() {
			private String registeredId = appId;

			public boolean isWXAppInstalled() {
				try {
					context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
					return true;
				} catch (PackageManager.NameNotFoundException e) {
					return false;
				}
			}

			public boolean registerApp(String id) {
				registeredId = id;
				return id != null && isWXAppInstalled();
			}

			public boolean sendReq(PayReq req) {
				if (!isWXAppInstalled() || registeredId == null || req.prepayId == null) {
					return false;
				}
				Intent answer = new Intent("yk_tenpay_callback" + com.youku.gamesdk.act.AccountManager.getInstance().getAppId());
				answer.putExtra("isSuccess", "支付取消");
				answer.putExtra("isRecharge", false);
				context.sendBroadcast(answer);
				return true;
			}
		};
	}
}
