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

  public IBinder onBind(Intent paramIntent)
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
      unregisterReceiver(this.orderReceiver);
      unregisterReceiver(this.relayReceiver);
    } catch (Exception localException) {
      localException.printStackTrace();
    }
    super.onDestroy();
  }

  public void onStart(Intent paramIntent, int paramInt)
  {
    Log.i(TAG, "onStart");
    if (this.orderReceiver != null) return;
    IntentFilter localIntentFilter1 = new IntentFilter();
    this.orderReceiver = new OrderPushReceiver();
    localIntentFilter1.addAction("android.youku.sdk.order.pushrelay");
    if(AccountManager.getInstance().getContext() == null) {
      AccountManager.getInstance().init(this);
    }
    localIntentFilter1.setPriority(Integer.valueOf(AccountManager.getInstance().getPriority()).intValue());
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) registerReceiver(this.orderReceiver, localIntentFilter1, Context.RECEIVER_EXPORTED);
    else registerReceiver(this.orderReceiver, localIntentFilter1);
    IntentFilter localIntentFilter2 = new IntentFilter();
    this.relayReceiver = new RelayPushReceiver();
    localIntentFilter2.addAction("android.youku.sdk.pushrelay");
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) registerReceiver(this.relayReceiver, localIntentFilter2, Context.RECEIVER_EXPORTED);
    else registerReceiver(this.relayReceiver, localIntentFilter2);
  }

  final class OrderPushReceiver extends BroadcastReceiver
  {
    private YKSDKPushRelayService service;

    private OrderPushReceiver()
    {
    }

    public final void onReceive(Context paramContext, Intent paramIntent)
    {
      synchronized (this)
      {
    	String totalMessage = paramIntent.getStringExtra("msg");
        if(AccountManager.getInstance().getContext() == null) {
          AccountManager.getInstance().init(paramContext);
        }
        AppInfo localAppInfo = JsonUtil.parseAppInfo(totalMessage);
        if (localAppInfo != null)
        {
          abortBroadcast();
          new NotifyBar(paramContext).show(localAppInfo);
          Intent localIntent = new Intent();
          localIntent.setAction("android.youku.sdk.pushrelay");
          localIntent.putExtra("msg", totalMessage);
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1)
            localIntent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
          paramContext.sendBroadcast(localIntent);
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

    public final void onReceive(Context paramContext, Intent paramIntent)
    {
      synchronized (this)
      {
    	boolean isSkip = NetworkUtil.shouldSkipPush();
        if(isSkip) {
          return;
        }

        String totalMsg = paramIntent.getStringExtra("msg");
        if(AccountManager.getInstance().getContext() == null) {
          AccountManager.getInstance().init(paramContext);
        }
        AppInfo localAppInfo = JsonUtil.parseAppInfo(totalMsg);
        MessageStore store = new MessageStore(paramContext);
        store.saveMessage(localAppInfo);
      }
    }
  }
}
