/*
 * Confirms hiding the float icon: reports the click, dismisses the hide-icon dialog if it is
 * showing, then closes the float through YKPlatform.closeYKFloat.
 */
package com.youku.gamesdk.memfloat;

import android.view.View;

import com.youku.gamesdk.act.YKPlatform;
import com.youku.gamesdk.http.SdkApiClient;

final class FloatHideConfirmClickListener implements View.OnClickListener {
	private FloatService service;

	FloatHideConfirmClickListener(FloatService service) {
		this.service = service;
	}

	public final void onClick(View view) {
		SdkApiClient.getInstance().reportAppSource("5");
		if ((this.service.hideIconDialog != null) && (this.service.hideIconDialog.isShowing())) {
			this.service.hideIconDialog.dismiss();
		}
		YKPlatform.closeYKFloat(service);
	}
}
