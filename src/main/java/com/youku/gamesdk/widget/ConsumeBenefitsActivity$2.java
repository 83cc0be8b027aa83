package com.youku.gamesdk.widget;

import android.widget.Toast;

import com.youku.gamesdk.act.AccountManager;
import com.youku.gamesdk.act.YKCallBack;
import com.youku.gamesdk.data.BenefitItem;
import com.youku.gamesdk.data.Bean;
import com.youku.gamesdk.data.TokenBean;
import com.youku.gamesdk.data.UserInfo;
import com.youku.gamesdk.util.JsonUtil;

import java.util.HashMap;
import java.util.List;

/**
 * Handles the tier list reply. It replaces beanList, picks the highest tier the user has reached
 * and selects it.
 */
final class ConsumeBenefitsActivity$2
  implements YKCallBack
{
  private ConsumeBenefitsActivity activity;

  ConsumeBenefitsActivity$2(ConsumeBenefitsActivity paramConsumeBenefitsActivity)
  {
    this.activity = paramConsumeBenefitsActivity;
  }

  @Override
  public final void onSuccess(Bean paramBean)
  {
    if ((this.activity.proDlg != null) && (this.activity.proDlg.isShowing()))
      this.activity.proDlg.dismiss();
    TokenBean localTokenBean = (TokenBean)paramBean;
    // A null map means the reply could not be parsed; an error is shown and the activity closes.
    HashMap localHashMap = JsonUtil.parseBenefitList(localTokenBean.getToken());
    if (localHashMap != null)
    {
      if (((String)localHashMap.get("isSuccess")).equals("true"))
      {
        this.activity.beanList = ((List)localHashMap.get("beanList"));
        this.activity.userAmount = ((String)localHashMap.get("userAmount"));
        BenefitItem localBenefitItem = new BenefitItem();
        UserInfo localUserInfo = AccountManager.getInstance().getUserInfo();
        localBenefitItem.setName(localUserInfo.getUserName());
        localBenefitItem.setAvatarUrl(localUserInfo.getAvatarUrl());
        localBenefitItem.setUserAmount(this.activity.userAmount);
        int i = 0;
        // Amounts are compared as floats, the tiers are taken as sorted ascending, and beanList
        // must hold at least one tier. Below the first tier, a "-1" item with the user's data goes
        // in front, shifting every tier index by one.
        if (Float.valueOf(this.activity.userAmount).floatValue() < Float.valueOf(((BenefitItem)this.activity.beanList.get(0)).getAmount()).floatValue())
        {
          //最小金额节点时，不赠送，不显示文字信息
          localBenefitItem.setStatus("-1");
          this.activity.beanList.add(0, localBenefitItem);
          i = 0;
          // 8 is View.GONE.
          this.activity.hintText.setVisibility(8);
        }
        else
        {
          // Scans from the top for the highest tier not above the user amount. For example, tiers
          // 10, 50, 100 with amount 60 give i = 1.
          for (int j = -1 + this.activity.beanList.size(); j >= 0; j--)
          {
            if (Float.valueOf(this.activity.userAmount).floatValue() >= Float.valueOf(((BenefitItem)this.activity.beanList.get(j)).getAmount()).floatValue())
            {
              ((BenefitItem)this.activity.beanList.get(j)).setUserAmount(this.activity.userAmount);
              ((BenefitItem)this.activity.beanList.get(j)).setAvatarUrl(localUserInfo.getAvatarUrl());
              ((BenefitItem)this.activity.beanList.get(j)).setName(localUserInfo.getUserName());
              i = j;
              break;
            }
          }
        }
        this.activity.galleryAdapter = new AmountListAdapter(this.activity, this.activity.beanList, i);
        this.activity.gallery.setAdapter(this.activity.galleryAdapter);
        this.activity.gallery.setSelection(i);
        // Selecting the tier loads its gifts through ConsumeBenefitsActivity$3.
        ConsumeBenefitsActivity.selectItem(this.activity, i);
        return;
      }
      String str = (String)localHashMap.get("failReason");
      Toast.makeText(this.activity, str, Toast.LENGTH_LONG).show();
      this.activity.finish();
      return;
    }
    Toast.makeText(this.activity, "数据获取错误，请稍后再试", Toast.LENGTH_LONG).show();
    this.activity.finish();
  }

  @Override
  public final void onFailed(String paramString)
  {
    Toast.makeText(this.activity, paramString, Toast.LENGTH_LONG).show();
    this.activity.finish();
    if ((this.activity.proDlg != null) && (this.activity.proDlg.isShowing()))
      this.activity.proDlg.dismiss();
  }
}
