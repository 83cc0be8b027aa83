package com.youku.gamesdk.memfloat;

import android.view.View;

import com.youku.gamesdk.util.NetworkUtil;

final class FloatSlot2ClickListener implements View.OnClickListener
{
  private FloatService service;

  FloatSlot2ClickListener(FloatService paramFloatService)
  {
    this.service = paramFloatService;
  }

  public final void onClick(View paramView)
  {
    NetworkUtil.release(paramView);
    FloatService.openItem(this.service, Integer.parseInt(this.service.primaryItemIds[1]));
  }
}
