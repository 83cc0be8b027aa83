/*
 * Starts an operator fee charge through FeeChargeManager and closes when a result arrives, either
 * at once from feeChargeOP or later through onActivityResult.
 */
package com.youku.gamesdk.operatorpay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;

import com.zb.feecharge.FeeChargeManager;

import java.util.Map;

public class CTResultActivity extends Activity
{

	@Override
	protected void onCreate(Bundle paramBundle)
	{
		super.onCreate(paramBundle);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// This is a static handler, so OperatorPayActivity must set it before this activity
		// starts.
		ResultHandler handler = OperatorPayActivity.resultHandler;
		String providerName = getIntent().getStringExtra("providerName");
		Map map = FeeChargeManager.getInstance().feeChargeOP(this, MdoSmsService.class, providerName);
		if (map.get("resultType") != null) {
			// The "result" value must be a decimal string, or parseLong throws.
			handler.handleResult("MDO", Long.valueOf(Long.parseLong((String) map.get("result"))));
			finish();
		}
	}

	@Override
	protected void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent)
	{
		// The codes go straight to FeeChargeManager, and no result reaches resultHandler from
		// here.
		FeeChargeManager.getInstance().feeCharge_TC_return(paramInt1, paramInt2, paramIntent);
		finish();
	}

	@Override
	public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent)
	{
		return super.onKeyDown(paramInt, paramKeyEvent);
	}
}
