/*
 * Stand-in for the operator (MDO/Unicom/Telecom) fee-charge SDK's FeeChargeManager (billing).
 * feeChargeOP answers synchronously in its returned map: "resultType" "1" and "result" the
 * numeric code, "1" (cancelled, unpaid) unless a test called setPaidForTest(true), then "0"
 * (paid). feeCharge_TC_return keeps the activity result handed back to it.
 */
package com.zb.feecharge;

import android.app.Activity;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

public class FeeChargeManager {

	private static FeeChargeManager instance;
	private static volatile boolean paidForTest = false;

	private String appName;
	private int lastResultCode;

	public static synchronized FeeChargeManager getInstance() {
		if (instance == null) {
			instance = new FeeChargeManager();
		}
		return instance;
	}

	/** Test hook: true makes the next answers paid; nothing else does. */
	public static void setPaidForTest(boolean paid) {
		paidForTest = paid;
	}

	public void feeCharge_CuccInit(Activity activity, String appName) {
		this.appName = appName;
	}

	public Map feeChargeOP(Activity activity, Class<?> smsService, String providerName) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("resultType", "1");
		map.put("result", paidForTest ? "0" : "1");
		return map;
	}

	public void feeCharge_TC_return(int requestCode, int resultCode, Intent data) {
		lastResultCode = resultCode;
	}
}
