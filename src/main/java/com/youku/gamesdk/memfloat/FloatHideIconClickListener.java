/*
 * Handles the hide-icon click by resetting the panel, reporting the click and restarting the
 * countdown, then asking FloatService to show the hide-icon dialog.
 */
package com.youku.gamesdk.memfloat;

import android.view.View;

import com.youku.gamesdk.http.SdkApiClient;
import com.youku.gamesdk.util.NetworkUtil;

final class FloatHideIconClickListener implements View.OnClickListener
{
  private FloatService service;

  FloatHideIconClickListener(FloatService service)
  {
    this.service = service;
  }

  public final void onClick(View view)
  {
    NetworkUtil.release(view);
    this.service.resetPanel();
    SdkApiClient.getInstance().reportAppSource("4");
    this.service.resetCountdown();
    FloatService.showHideIconDialog(this.service);
  }
}
