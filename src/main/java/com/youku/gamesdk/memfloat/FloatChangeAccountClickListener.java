/*
 * Releases the clicked view through NetworkUtil, then has FloatService send its change-account
 * broadcast.
 */
package com.youku.gamesdk.memfloat;

import android.view.View;

import com.youku.gamesdk.util.NetworkUtil;

final class FloatChangeAccountClickListener implements View.OnClickListener {
	private FloatService service;

	FloatChangeAccountClickListener(FloatService service) {
		this.service = service;
	}

	public final void onClick(View view) {
		NetworkUtil.release(view);
		this.service.sendChangeAccountBroadcast();
	}
}
