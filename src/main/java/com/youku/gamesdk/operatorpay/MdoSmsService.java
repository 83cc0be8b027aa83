package com.youku.gamesdk.operatorpay;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** The service the operator fee-charge SDK runs its billing SMS in (handed to feeChargeOP). */
public class MdoSmsService extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
