/*
 * Opens or closes the float's main panel on a logo click, reporting the click first; nothing
 * happens while the timer text is visible.
 */
package com.youku.gamesdk.memfloat;

import android.view.View;

import com.youku.gamesdk.act.AccountManager;
import com.youku.gamesdk.http.SdkApiClient;

final class FloatLogoClickListener implements View.OnClickListener {
	private FloatService service;

	FloatLogoClickListener(FloatService service) {
		this.service = service;
	}

	public final void onClick(View view) {
		this.service.resetCountdown();
		SdkApiClient.getInstance().reportAppSource("1");
		if (this.service.timerText.getVisibility() == View.GONE) {
			if (this.service.mainPanel.getVisibility() == View.GONE) {
				// Until items are fetched, the toggles saved in AccountManager are used instead.
				if (!FloatService.itemsFetched)
					this.service.itemToggled = AccountManager.getInstance()
							.loadItemToggles();

				FloatService.toggleMainPanel(this.service);
				return;
			}
			this.service.resetPanel();
		}
	}
}
