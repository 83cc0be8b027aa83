package com.youku.gamesdk.memfloat;

import android.view.View;

import com.youku.gamesdk.util.NetworkUtil;

final class FloatService$3 implements View.OnClickListener {
	private FloatService service;

	FloatService$3(FloatService service) {
		this.service = service;
	}

	public final void onClick(View v) {
		NetworkUtil.release(v);
		FloatService.openItem(this.service, Integer.parseInt(this.service.primaryItemIds[0]));
	}
}
