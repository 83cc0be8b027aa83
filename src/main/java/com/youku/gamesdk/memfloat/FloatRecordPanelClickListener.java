package com.youku.gamesdk.memfloat;

import android.view.View;

import com.youku.gamesdk.util.NetworkUtil;

final class FloatRecordPanelClickListener implements View.OnClickListener
{
  private FloatService service;

  FloatRecordPanelClickListener(FloatService paramFloatService)
  {
    this.service = paramFloatService;
  }

  public final void onClick(View paramView)
  {
    if (this.service.isRecording)
      return;
    NetworkUtil.release(paramView);
    FloatService.toggleMainPanel(this.service);
    FloatService.showRecordPanel(this.service);
    this.service.resetCountdown();
  }
}
