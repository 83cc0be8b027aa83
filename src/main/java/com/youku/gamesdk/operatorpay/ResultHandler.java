package com.youku.gamesdk.operatorpay;

import com.youku.gamesdk.act.YKCallBack;
import com.youku.gamesdk.data.TokenBean;

/**
 * Takes the operator billing answer: code 0 is paid, any other code is the failure the operator
 * SDK reports (1 = cancelled).
 */
public class ResultHandler {
	private final String payToken;
	private final YKCallBack callBack;

	public ResultHandler(String payToken, YKCallBack callBack) {
		this.payToken = payToken;
		this.callBack = callBack;
	}

	public void handleResult(String type, long code) {
		if (code == 0) {
			TokenBean bean = new TokenBean();
			bean.setToken(payToken);
			callBack.onSuccess(bean);
		} else {
			callBack.onFailed(code == 1 ? "支付取消" : "支付失败(" + type + ":" + code + ")");
		}
	}
}
