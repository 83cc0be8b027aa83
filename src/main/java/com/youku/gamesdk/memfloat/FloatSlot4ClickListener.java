/*
 * Opens the item whose id is the fourth entry of primaryItemIds, parsed as an int; a non-numeric
 * entry throws NumberFormatException.
 */
package com.youku.gamesdk.memfloat;

import android.view.View;

import com.youku.gamesdk.util.NetworkUtil;

final class FloatSlot4ClickListener implements View.OnClickListener
{
  private FloatService service;

  FloatSlot4ClickListener(FloatService service)
  {
    this.service = service;
  }

  public final void onClick(View view)
  {
    NetworkUtil.release(view);
    FloatService.openItem(this.service, Integer.parseInt(this.service.primaryItemIds[3]));
  }
}
