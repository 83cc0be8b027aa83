/*
 * Hides the float and opens YKInitActivity with from=moreByFloatService, saving itemEnabled and
 * itemToggled to AccountManager beforehand.
 */
package com.youku.gamesdk.memfloat;

import android.content.Intent;
import android.view.View;

import com.youku.gamesdk.act.AccountManager;
import com.youku.gamesdk.activity.YKInitActivity;
import com.youku.gamesdk.http.SdkApiClient;
import com.youku.gamesdk.util.NetworkUtil;

final class FloatMoreClickListener implements View.OnClickListener {
	private FloatService service;

	FloatMoreClickListener(FloatService service) {
		this.service = service;
	}

	public final void onClick(View view) {
		NetworkUtil.release(view);
		// Clearing itemsFetched makes the next logo click reload the saved toggles instead of the
		// fetched ones.
		FloatService.itemsFetched = false;
		this.service.resetPanel();
		FloatService.initFinished = false;
		this.service.view.setVisibility(View.GONE);
		this.service.resetCountdown();
		SdkApiClient.getInstance().reportAppSource("10");
		AccountManager.getInstance().saveItemEnabled(this.service.itemEnabled);
		AccountManager.getInstance().saveItemToggled(this.service.itemToggled);
		Intent intent = new Intent(this.service, YKInitActivity.class);
		intent.putExtra("from", "moreByFloatService");
		// Required because the activity is started from a Service context, which has no task of
		// its own.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		this.service.startActivity(intent);
	}
}
