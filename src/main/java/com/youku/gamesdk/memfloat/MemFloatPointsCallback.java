/*
 * Puts the points value fetched through SdkApiClient into the dialog's pointsView as the raw token
 * text; a failure leaves the view unchanged.
 */
package com.youku.gamesdk.memfloat;

import com.youku.gamesdk.act.YKCallBack;
import com.youku.gamesdk.data.Bean;
import com.youku.gamesdk.data.TokenBean;

final class MemFloatPointsCallback implements YKCallBack
{

    MemFloatPointsCallback(MemFloatDialog owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onSuccess(Bean bean)
    {
        owner.pointsView.setText(((TokenBean)bean).getToken());
    }

    @Override
    public final void onFailed(String s)
    {
    }

    private MemFloatDialog owner;
}
