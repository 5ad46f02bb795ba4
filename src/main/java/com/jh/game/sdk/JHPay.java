/*
 * Payment plugin for the fusion layer: pay delegates to FusionSDK.Pay, the channel name is fixed,
 * no channel code is given, and every method counts as supported.
 */
package com.jh.game.sdk;

import android.app.Activity;

import com.jh.game.sdk.data.PayParams;
import com.jh.game.sdk.plugin.IPay;

public class JHPay implements IPay {
    public JHPay(Activity activity) {

    }

    public JHPay() {
    }

    @Override
    public void pay(PayParams payParams) {
        FusionSDK.getInstance().Pay(payParams);
    }

    @Override
    public String getChannel() {
        return "VIVO";
    }

    @Override
    public String getChannelCode() {
        return null;
    }

    @Override
    public boolean isSupportMethod(String methodName) {
        return true;
    }
}
