/*
 * Starts the push relay service on any broadcast it receives, whatever the intent's action or
 * extras.
 */
package com.youku.gamesdk.memfloat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class YKSDKPushRelayReceiver extends BroadcastReceiver
{
  public void onReceive(Context context, Intent intent)
  {
    context.startService(new Intent(context, YKSDKPushRelayService.class));
  }
}
