/*
 * A service that, once started, registers two runtime push receivers and keeps them until it is
 * destroyed. Order broadcasts carry a JSON message in the "msg" extra. When that message parses to
 * an AppInfo, the receiver aborts the ordered broadcast, shows a notification and rebroadcasts the
 * same message under the relay action. Relay broadcasts are parsed and saved to a MessageStore
 * unless NetworkUtil says to skip them. AccountManager is initialised from whichever context
 * reaches it first.
 */
package com.youku.gamesdk.memfloat;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import com.youku.gamesdk.act.AccountManager;
import com.youku.gamesdk.data.AppInfo;
import com.youku.gamesdk.lib.ResourceIds.MessageStore;
import com.youku.gamesdk.util.JsonUtil;
import com.youku.gamesdk.util.NetworkUtil;

public class YKSDKPushRelayService extends Service
{
  private static final String TAG = "YKSDKPushRelayService";
  private OrderPushReceiver orderReceiver;
  private RelayPushReceiver relayReceiver;

  public IBinder onBind(Intent intent)
  {
    return null;
  }

  public void onCreate()
  {
    Log.i(TAG, "onCreate");
    super.onCreate();
  }

  public void onDestroy()
  {
    try
    {
      // If onStart never registered a receiver, unregisterReceiver throws and the catch absorbs
      // it; a failure on the first call also skips the second.
      unregisterReceiver(this.orderReceiver);
      unregisterReceiver(this.relayReceiver);
    } catch (Exception e) {
      e.printStackTrace();
    }
    super.onDestroy();
  }

  public void onStart(Intent intent, int startId)
  {
    Log.i(TAG, "onStart");
    // onStart can run many times for one service instance, and this check keeps the receivers from
    // being registered twice.
    if (this.orderReceiver != null) return;
    IntentFilter orderFilter = new IntentFilter();
    this.orderReceiver = new OrderPushReceiver();
    orderFilter.addAction("android.youku.sdk.order.pushrelay");
    if(AccountManager.getInstance().getContext() == null) {
      AccountManager.getInstance().init(this);
    }
    // Priority sets this receiver's place in the ordered delivery; the first receiver that parses
    // the message aborts it, so later ones never see it.
    orderFilter.setPriority(AccountManager.getInstance().getPriority());
    // From Android 13 a runtime receiver must declare whether other apps may send to it; exported
    // lets broadcasts from other packages arrive.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) registerReceiver(this.orderReceiver, orderFilter, Context.RECEIVER_EXPORTED);
    else registerReceiver(this.orderReceiver, orderFilter);
    IntentFilter relayFilter = new IntentFilter();
    this.relayReceiver = new RelayPushReceiver();
    relayFilter.addAction("android.youku.sdk.pushrelay");
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) registerReceiver(this.relayReceiver, relayFilter, Context.RECEIVER_EXPORTED);
    else registerReceiver(this.relayReceiver, relayFilter);
  }

  final class OrderPushReceiver extends BroadcastReceiver
  {
    private YKSDKPushRelayService service;

    private OrderPushReceiver()
    {
    }

    public final void onReceive(Context context, Intent intent)
    {
      synchronized (this)
      {
    	String totalMessage = intent.getStringExtra("msg");
        if(AccountManager.getInstance().getContext() == null) {
          AccountManager.getInstance().init(context);
        }
        AppInfo appInfo = JsonUtil.parseAppInfo(totalMessage);
        if (appInfo != null)
        {
          abortBroadcast();
          new NotifyBar(context).show(appInfo);
          Intent relayIntent = new Intent();
          relayIntent.setAction("android.youku.sdk.pushrelay");
          relayIntent.putExtra("msg", totalMessage);
          // Lets the relay also reach apps that are in the stopped state.
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1)
            relayIntent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
          context.sendBroadcast(relayIntent);
        }
      }
    }
  }

  final class RelayPushReceiver extends BroadcastReceiver
  {
    private YKSDKPushRelayService service;

    private RelayPushReceiver()
    {
    }

    public final void onReceive(Context context, Intent intent)
    {
      synchronized (this)
      {
    	// An early return drops the message without storing it.
    	boolean isSkip = NetworkUtil.shouldSkipPush();
        if(isSkip) {
          return;
        }

        String totalMsg = intent.getStringExtra("msg");
        if(AccountManager.getInstance().getContext() == null) {
          AccountManager.getInstance().init(context);
        }
        AppInfo appInfo = JsonUtil.parseAppInfo(totalMsg);
        MessageStore store = new MessageStore(context);
        store.saveMessage(appInfo);
      }
    }
  }
}
