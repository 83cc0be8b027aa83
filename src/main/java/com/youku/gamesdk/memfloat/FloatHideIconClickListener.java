package com.youku.gamesdk.memfloat;

import android.view.View;

import com.youku.gamesdk.http.SdkApiClient;
import com.youku.gamesdk.util.NetworkUtil;

final class FloatHideIconClickListener implements View.OnClickListener
{
  private FloatService service;

  FloatHideIconClickListener(FloatService paramFloatService)
  {
    this.service = paramFloatService;
  }

  public final void onClick(View paramView)
  {
    NetworkUtil.release(paramView);
    this.service.resetPanel();
    SdkApiClient.getInstance().reportAppSource("4");
    this.service.resetCountdown();
    FloatService.showHideIconDialog(this.service);
  }
}
