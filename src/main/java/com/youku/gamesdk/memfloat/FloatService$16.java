package com.youku.gamesdk.memfloat;

import android.view.View;

final class FloatService$16 implements View.OnClickListener {
	private FloatService service;

	FloatService$16(FloatService paramFloatService) {
		this.service = paramFloatService;
	}

	public final void onClick(View paramView) {
		if ((this.service.hideIconDialog != null) && (this.service.hideIconDialog.isShowing())) {
			this.service.hideIconDialog.dismiss();
		}
	}
}
