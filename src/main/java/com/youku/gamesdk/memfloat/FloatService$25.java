package com.youku.gamesdk.memfloat;

import android.view.View;

import com.youku.gamesdk.act.AccountManager;
import com.youku.gamesdk.http.SdkApiClient;

final class FloatService$25 implements View.OnClickListener {
	private FloatService service;

	FloatService$25(FloatService paramFloatService) {
		this.service = paramFloatService;
	}

	public final void onClick(View paramView) {
		this.service.resetCountdown();
		SdkApiClient.getInstance().reportAppSource("1");
		if (this.service.timerText.getVisibility() == View.GONE) {
			if (this.service.mainPanel.getVisibility() == View.GONE) {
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
