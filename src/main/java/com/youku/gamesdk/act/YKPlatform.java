package com.youku.gamesdk.act;

import java.util.ArrayList;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.youku.gamesdk.data.Bean;
import com.youku.gamesdk.data.User;
import com.youku.gamesdk.data.YKPayBean;
import com.youku.gamesdk.http.SdkApiClient;
import com.youku.gamesdk.lib.ResourceIds;
import com.youku.gamesdk.memfloat.FloatService;
import com.youku.gamesdk.memfloat.YKSDKPushRelayReceiver;
import com.youku.gamesdk.util.NetworkUtil;
import com.youku.gamesdk.widget.LoginDialog;
import com.youku.gamesdk.widget.PayDialog;
import com.youku.gamesdk.widget.WebViewVipActivity;

/**
 * What a game calls: init once, then login, pay, logout. Results come back through the game's
 * YKCallBack on the main thread.
 */
public final class YKPlatform {
	private static BroadcastReceiver changeAccountReceiver;
	private static Context changeAccountContext;

	private YKPlatform() {
	}

	/**
	 * Stores the game's ids, resolves the resources and asks the server for its settings (pay
	 * types, SMS numbers, register switches); then fetches the float order and reports the
	 * install. The game gets the UpdateBean, or the server's reason.
	 */
	public static void init(Activity activity, String appId, String appKey, String gameId, String gameName,
			final YKCallBack callback) {
		AccountManager am = AccountManager.getInstance();
		am.init(activity);
		am.setAppId(appId);
		am.setAppKey(appKey);
		am.setGameId(gameId);
		am.setGameName(gameName);
		try {
			am.setGameVersion(activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode);
		} catch (Exception e) {
			e.printStackTrace();
		}
		ResourceIds.resolveResourceIds(activity);
		SdkApiClient.getInstance().initSdk(new YKCallBack() {
			public void onSuccess(Bean updateBean) {
				SdkApiClient.getInstance().fetchFloatOrders(new YKCallBack() {
					public void onSuccess(Bean bean) {
					}

					public void onFailed(String failReason) {
					}
				});
				SdkApiClient.reportInstall();
				NetworkUtil.notifyTaskState(activity, "init");
				callback.onSuccess(updateBean);
			}

			public void onFailed(String failReason) {
				callback.onFailed(failReason);
			}
		});
	}

	/**
	 * Shows the login screen. After a login the game gets the User, the float window and the push
	 * relay start; the float's "change account" logs out and shows the login screen again.
	 */
	public static void login(final Activity activity, final YKCallBack callback) {
		final Context app = activity.getApplicationContext();
		if (changeAccountContext == app) {
			app.unregisterReceiver(changeAccountReceiver);
		}
		changeAccountContext = app;
		changeAccountReceiver = new BroadcastReceiver() {
			public void onReceive(Context context, Intent intent) {
				logout(app);
				login(activity, callback);
			}
		};
		IntentFilter filter = new IntentFilter("android.youku.change_account" + getAppId());
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) app.registerReceiver(changeAccountReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
		else app.registerReceiver(changeAccountReceiver, filter);

		new LoginDialog(activity, new ActionCallbackWrapper(new YKCallBack() {
			public void onSuccess(Bean user) {
				callback.onSuccess(user);
				SdkApiClient.getInstance().fetchAnnouncements();
				SdkApiClient.getInstance().fetchUserProfile(new YKCallBack() {
					public void onSuccess(Bean info) {
						ArrayList<String> items = new ArrayList<String>();
						items.add("change_account");
						Intent intent = new Intent(app, FloatService.class);
						intent.putExtra("vipBean", info);
						intent.putStringArrayListExtra("yk_float_items", items);
						app.startService(intent);
					}

					public void onFailed(String failReason) {
					}
				});
				app.sendBroadcast(new Intent("android.youku.sdk.order.pushrelay").setClass(app, YKSDKPushRelayReceiver.class));
			}

			public void onFailed(String failReason) {
				callback.onFailed(failReason);
			}
		}, activity)).show();
	}

	/**
	 * Asks the server whether the game's order was paid already; if not, shows the pay screen for
	 * the game's item. The game hears whether it was paid.
	 */
	public static void pay(final Activity activity, final YKPayBean payBean, final YKCallBack callback) {
		SdkApiClient.getInstance().checkRepeatOrder(payBean.getAppOrderId(), new YKCallBack() {
			public void onSuccess(Bean bean) {
				boolean operatorPay = !"0".equals(AccountManager.getInstance().getOperatorType());
				new PayDialog(activity, payBean, callback, Boolean.valueOf(operatorPay), Boolean.FALSE).show();
			}

			public void onFailed(String failReason) {
				callback.onFailed(failReason);
			}
		});
	}

	/** Clears the session and the saved user and closes the float window. */
	public static void logout(Context context) {
		closeYKFloat(context);
		AccountManager.getInstance().setCurrentUser(new User());
		// the cleared store gives the logged-out user back with empty fields, not null ones
		AccountManager.getInstance().setCurrentUser(AccountManager.getInstance().getSavedUser());
	}

	public static void closeYKFloat(Context context) {
		context.stopService(new Intent(context, FloatService.class));
	}

	/** Opens the VIP purchase page the user profile named; leaving it shows the float again. */
	public static void buyVip(Context context, String from) {
		Intent intent = new Intent(context, WebViewVipActivity.class);
		intent.putExtra("url", AccountManager.getInstance().getUserInfo().getVipActivityScheme());
		intent.putExtra("from", from);
		intent.putExtra("fromForum", true);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	public static String getAppId() {
		return AccountManager.getInstance().getAppId();
	}
}
