/*
 * Wraps a caller's login callback. On success it stores the user, shows the order list dialog,
 * requests an access token, then hands the converted game user to the caller. Failures pass
 * straight through.
 */
package com.youku.gamesdk.act;

import android.app.Activity;
import android.content.Context;

import com.youku.gamesdk.data.Bean;
import com.youku.gamesdk.data.User;
import com.youku.gamesdk.http.SdkApiClient;
import com.youku.gamesdk.orderlist.OrderListDialog;
import com.youku.gamesdk.util.NetworkUtil;

public final class ActionCallbackWrapper implements YKCallBack {
	private YKCallBack callback;
	private Context context;

	public ActionCallbackWrapper(YKCallBack callback, Context context) {
		this.callback = callback;
		this.context = context;
	}

	@Override
	public final void onSuccess(Bean bean) {
		// bean must be a User; any other Bean throws ClassCastException here.
		User user = (User) bean;
		NetworkUtil.init(this.context);
		AccountManager.getInstance().setUser(user);
		// The context must be an Activity; any other Context throws ClassCastException at this
		// cast.
		new OrderListDialog((Activity) this.context).show();
		SdkApiClient.getInstance().fetchAccessToken();
		this.callback.onSuccess(user.toYkGameUser());
	}

	@Override
    public final void onFailed(String failReason) {
		// The failure reason is forwarded unchanged.
		this.callback.onFailed(failReason);
	}
}
