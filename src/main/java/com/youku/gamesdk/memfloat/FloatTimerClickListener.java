/*
 * While the timer text is visible, a click shows the sub panel if it is gone and hides it
 * otherwise; while the timer text is not visible, clicks do nothing.
 */
package com.youku.gamesdk.memfloat;

import android.view.View;

final class FloatTimerClickListener implements View.OnClickListener {
	private FloatService service;

	FloatTimerClickListener(FloatService service) {
		this.service = service;
	}

	public final void onClick(View v) {
		if (this.service.timerText.getVisibility() == View.VISIBLE)
			if (this.service.subPanel.getVisibility() == View.GONE)
				this.service.showSubPanel();
			else
				FloatService.hideSubPanel(this.service);
	}
}
