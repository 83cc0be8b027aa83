package com.youku.gamesdk.widget;

import com.youku.gamesdk.act.YKCallBack;
import com.youku.gamesdk.data.BenefitItem;
import com.youku.gamesdk.data.Bean;
import com.youku.gamesdk.data.TokenBean;
import com.youku.gamesdk.util.JsonUtil;

import java.util.HashMap;
import java.util.List;

/**
 * Handles the gift query for one tier; position is that tier's index when the request was made.
 */
final class ConsumeBenefitsActivity$3
  implements YKCallBack
{
  private ConsumeBenefitsActivity activity;
  private final LoadingDialog dialog;
  private final int position;

  ConsumeBenefitsActivity$3(ConsumeBenefitsActivity paramConsumeBenefitsActivity, int paramInt, LoadingDialog paramLoadingDialog)
  {
    this.activity = paramConsumeBenefitsActivity;
    this.position = paramInt;
    this.dialog = paramLoadingDialog;
  }

  @Override
  public final void onSuccess(Bean paramBean)
  {
    HashMap localHashMap = JsonUtil.parseGiftList(((TokenBean)paramBean).getToken());
    if (localHashMap.get("code").equals("0000"))
    {
      ConsumeBenefitsActivity localConsumeBenefitsActivity = this.activity;
      String str = (String)localHashMap.get("status");
      localConsumeBenefitsActivity.status = str;
      this.activity.gridBeanList = ((List)localHashMap.get("gridBeanList"));
      // A missing list leaves the previous grid adapter in place; an empty one empties the grid.
      if (this.activity.gridBeanList != null)
      {
        this.activity.gridAdapter = new ImageGridAdapter(this.activity, this.activity.gridBeanList);
        this.activity.gridView.setAdapter(this.activity.gridAdapter);
      }
      ((BenefitItem)this.activity.beanList.get(this.position)).setStatus(this.activity.status);
      this.activity.updateStatusView(this.position);
    }
    else
    {
      String msg = (String)localHashMap.get("error");
      ConsumeBenefitsActivity.displayMessage(this.activity, msg);
    }
    // The loading dialog is closed on both branches here and in onFailed.
    if ((this.dialog != null) && (this.dialog.isShowing()))
      this.dialog.dismiss();
  }

  @Override
  public final void onFailed(String paramString)
  {
    ConsumeBenefitsActivity.displayMessage(this.activity, paramString);
    if ((this.dialog != null) && (this.dialog.isShowing()))
      this.dialog.dismiss();
  }
}
