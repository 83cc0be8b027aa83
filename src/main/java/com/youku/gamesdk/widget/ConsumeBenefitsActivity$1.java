package com.youku.gamesdk.widget;

import android.view.View;

final class ConsumeBenefitsActivity$1
  implements View.OnClickListener
{
  private ConsumeBenefitsActivity activity;

  ConsumeBenefitsActivity$1(ConsumeBenefitsActivity paramConsumeBenefitsActivity)
  {
    this.activity = paramConsumeBenefitsActivity;
  }

  /**
   * Bound to the close button; finishing leaves the benefits screen.
   */
  public final void onClick(View paramView)
  {
    this.activity.finish();
  }
}
