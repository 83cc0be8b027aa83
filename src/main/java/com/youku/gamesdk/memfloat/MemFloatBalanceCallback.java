/*
 * Shows the balance fetched through SdkApiClient: the token text is parsed as a number and divided
 * by 100, and a failure leaves balanceView unchanged.
 */
package com.youku.gamesdk.memfloat;

import com.youku.gamesdk.act.YKCallBack;
import com.youku.gamesdk.data.Bean;
import com.youku.gamesdk.data.TokenBean;

final class MemFloatBalanceCallback implements YKCallBack
{
    MemFloatBalanceCallback(MemFloatDialog owner){
        this.owner = owner;
    }

    @Override
    public final void onSuccess(Bean bean){
        String token = ((TokenBean)bean).getToken();
        // Example: token "1250" becomes " 12.5" and "100" becomes " 1.0"; a token that is not a
        // number makes parseFloat throw.
        String balance = " "+Float.parseFloat(token)/100F;
        owner.balanceView.setText(balance);
    }

    @Override
    public final void onFailed(String s)
    {
    }

    private MemFloatDialog owner;
}
