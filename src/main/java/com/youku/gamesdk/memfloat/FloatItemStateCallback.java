/*
 * Handles the reply that decides which float items are shown (itemEnabled) and which carry a
 * marker (itemToggled); both are index-based arrays on FloatService. Success and failure both
 * reschedule updateLayoutTask after updateIntervalMs, restart the countdown and set initFinished.
 * On success the token is parsed as JSON and items are switched on; a parsing error marks the load
 * failed instead.
 */
package com.youku.gamesdk.memfloat;

import android.view.View;

import com.youku.gamesdk.act.AccountManager;
import com.youku.gamesdk.act.YKCallBack;
import com.youku.gamesdk.data.Bean;
import com.youku.gamesdk.data.TokenBean;
import com.youku.gamesdk.data.UserInfo;
import com.youku.gamesdk.util.NetworkUtil;

import org.json.JSONObject;

final class FloatItemStateCallback implements YKCallBack {
	private FloatService service;
	private final UserInfo userInfo;

	FloatItemStateCallback(FloatService service, UserInfo userInfo) {
		this.service = service;
		this.userInfo = userInfo;
	}

	@Override
	public final void onSuccess(Bean bean) {
		this.service.handler.postDelayed(this.service.updateLayoutTask, this.service.updateIntervalMs);
		this.service.resetCountdown();
		FloatService.itemsFetched = true;
		String token = ((TokenBean) bean).getToken();
		try {
			JSONObject json = new JSONObject(token);
			String status = json.getString("status");
			if (status.equals("success")) {
				// Item 0 needs is_pack_display "1" and a total other than "0"; for example, "1"
				// with a total of "0" leaves it false.
				this.service.itemEnabled[0] = json.getString("is_pack_display").equals("1");

				if (this.service.itemEnabled[0])
					this.service.itemEnabled[0] = !json.getString("total").equals("0");

				if (this.service.itemEnabled[0]) {
					// Only the first result's id is kept; an empty results array throws and lands
					// in the catch.
					String packId = json.getJSONArray("results").getJSONObject(0)
							.getString("id");
					this.service.packageId = packId;
					AccountManager.getInstance().setPackageId(packId);
				}
			}

			// These switches only ever set items to true, so an item that is already on stays on.
			if (userInfo.getVipSwitch().equals("1"))
				this.service.itemEnabled[6] = true;
			if (userInfo.getForumSwitch().equals("1"))
				this.service.itemEnabled[2] = true;
			if (userInfo.getPackageCodeSwitch().equals("1"))
				this.service.itemEnabled[7] = true;
			if ((this.service.itemEnabled[0]) && (FloatService.hasUnreadPack(this.service))) {
				this.service.itemToggled[0] = true;
				this.service.collapseIcon.setVisibility(View.VISIBLE);
			}
			
			// Marker 1 shows when unreadCount is positive or no phone is bound.
			if((this.service.unreadCount > 0) || (!AccountManager.getInstance().isPhoneBound()))
			{
				this.service.itemToggled[1] = true;
				this.service.collapseIcon.setVisibility(View.VISIBLE);
			}
			if (!this.service.itemEnabled[10])
				this.service.itemEnabled[10] = AccountManager.getInstance().isWelfareEnabled();
			
			if (userInfo.getGiftSwitch().equals("1"))
				this.service.itemEnabled[11] = true;
			
			if ((!this.service.itemEnabled[1]) && (NetworkUtil.hasInternet(AccountManager.getInstance().getContext()))) {
				if(AccountManager.getInstance().isBound())
					this.service.itemEnabled[1] = AccountManager.getInstance().isBound();
			}
		} catch (Exception e) {
			FloatService.markLoadFailed(this.service, 1);
			e.printStackTrace();
		}
		FloatService.initFinished = true;
	}

	@Override
	public final void onFailed(String s) {
		this.service.handler.postDelayed(this.service.updateLayoutTask, this.service.updateIntervalMs);
		this.service.resetCountdown();
		FloatService.markLoadFailed(this.service, 1);
		FloatService.initFinished = true;
	}
}
