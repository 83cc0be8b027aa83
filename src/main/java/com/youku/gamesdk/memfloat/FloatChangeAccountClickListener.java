package com.youku.gamesdk.memfloat;

import android.view.View;

import com.youku.gamesdk.util.NetworkUtil;

final class FloatChangeAccountClickListener implements View.OnClickListener {
	private FloatService service;

	FloatChangeAccountClickListener(FloatService paramFloatService) {
		this.service = paramFloatService;
	}

	public final void onClick(View paramView) {
		NetworkUtil.release(paramView);
		this.service.sendChangeAccountBroadcast();
	}
}
