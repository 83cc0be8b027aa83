package com.youku.gamesdk.memfloat;

import android.view.View;

import com.youku.gamesdk.util.NetworkUtil;

final class FloatSlot4ClickListener implements View.OnClickListener
{
  private FloatService service;

  FloatSlot4ClickListener(FloatService paramFloatService)
  {
    this.service = paramFloatService;
  }

  public final void onClick(View paramView)
  {
    NetworkUtil.release(paramView);
    FloatService.openItem(this.service, Integer.parseInt(this.service.primaryItemIds[3]));
  }
}
