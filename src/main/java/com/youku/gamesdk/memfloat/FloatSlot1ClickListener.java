/*
 * Opens the item whose id is the first entry of primaryItemIds, parsed as an int; a non-numeric
 * entry throws NumberFormatException.
 */
package com.youku.gamesdk.memfloat;

import android.view.View;

import com.youku.gamesdk.util.NetworkUtil;

final class FloatSlot1ClickListener implements View.OnClickListener {
	private FloatService service;

	FloatSlot1ClickListener(FloatService service) {
		this.service = service;
	}

	public final void onClick(View v) {
		NetworkUtil.release(v);
		FloatService.openItem(this.service, Integer.parseInt(this.service.primaryItemIds[0]));
	}
}
