/*
 * Stand-in for the Alipay payment SDK's PayTask (billing): pay(orderInfo) answers through the
 * caller's Handler with the raw result "resultStatus={..};memo={..};result={<json>}", in msg.obj
 * as the SDK's Result (which the pay handler reads). The result JSON's "ret" is "0" (unpaid: the
 * user cancelled).
 */
package com.alipay.android.app.pay;

import android.app.Activity;
import android.os.Handler;

public class PayTask {

	private final Handler handler;

	public PayTask(Activity activity, Handler handler) {
		this.handler = handler;
	}

	public String pay(String orderInfo) {
		String result;
		if (orderInfo == null || orderInfo.length() == 0) {
			result = "resultStatus={4001};memo={order info missing};result={{\"ret\":\"0\"}}";
		} else {
			result = "resultStatus={6001};memo={cancelled};result={{\"ret\":\"0\"}}";
		}
		handler.sendMessage(handler.obtainMessage(1, new com.youku.gamesdk.widget.Result(result)));
		return result;
	}
}
