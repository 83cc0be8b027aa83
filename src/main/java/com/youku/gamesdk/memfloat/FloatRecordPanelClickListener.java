/*
 * Ignored while recording. Otherwise it toggles the main panel, shows the record panel and
 * restarts the countdown, in that order.
 */
package com.youku.gamesdk.memfloat;

import android.view.View;

import com.youku.gamesdk.util.NetworkUtil;

final class FloatRecordPanelClickListener implements View.OnClickListener
{
  private FloatService service;

  FloatRecordPanelClickListener(FloatService service)
  {
    this.service = service;
  }

  public final void onClick(View view)
  {
    if (this.service.isRecording)
      return;
    NetworkUtil.release(view);
    FloatService.toggleMainPanel(this.service);
    FloatService.showRecordPanel(this.service);
    this.service.resetCountdown();
  }
}
