package com.youku.gamesdk.memfloat;

import android.view.View;

final class FloatHideCancelClickListener implements View.OnClickListener {
	private FloatService service;

	FloatHideCancelClickListener(FloatService paramFloatService) {
		this.service = paramFloatService;
	}

	public final void onClick(View paramView) {
		if ((this.service.hideIconDialog != null) && (this.service.hideIconDialog.isShowing())) {
			this.service.hideIconDialog.dismiss();
		}
	}
}
