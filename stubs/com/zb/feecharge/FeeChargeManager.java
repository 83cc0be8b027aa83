/*
 * Stand-in for the operator (MDO/Unicom/Telecom) fee-charge SDK's FeeChargeManager (billing).
 * feeChargeOP answers synchronously in its returned map: "resultType" "1" and "result" the
 * numeric code "1" (cancelled, unpaid).
 */
package com.zb.feecharge;

import android.app.Activity;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

public class FeeChargeManager {

	private static FeeChargeManager instance;

	public static synchronized FeeChargeManager getInstance() {
		if (instance == null) {
			instance = new FeeChargeManager();
		}
		return instance;
	}

	public void feeCharge_CuccInit(Activity activity, String appName) {
	}

	public Map feeChargeOP(Activity activity, Class<?> smsService, String providerName) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("resultType", "1");
		map.put("result", "1");
		return map;
	}

	public void feeCharge_TC_return(int requestCode, int resultCode, Intent data) {
	}
}
