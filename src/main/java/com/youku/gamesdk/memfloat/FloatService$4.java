package com.youku.gamesdk.memfloat;

import android.view.View;

import com.youku.gamesdk.util.NetworkUtil;

final class FloatService$4 implements View.OnClickListener
{
  private FloatService service;

  FloatService$4(FloatService paramFloatService)
  {
    this.service = paramFloatService;
  }

  public final void onClick(View paramView)
  {
    NetworkUtil.release(paramView);
    FloatService.openItem(this.service, Integer.parseInt(this.service.primaryItemIds[1]));
  }
}
