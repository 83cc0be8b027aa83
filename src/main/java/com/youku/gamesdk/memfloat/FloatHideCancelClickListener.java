/*
 * Dismisses the hide-icon dialog; the null and isShowing checks make a click with no dialog shown
 * do nothing.
 */
package com.youku.gamesdk.memfloat;

import android.view.View;

final class FloatHideCancelClickListener implements View.OnClickListener {
	private FloatService service;

	FloatHideCancelClickListener(FloatService service) {
		this.service = service;
	}

	public final void onClick(View view) {
		if ((this.service.hideIconDialog != null) && (this.service.hideIconDialog.isShowing())) {
			this.service.hideIconDialog.dismiss();
		}
	}
}
