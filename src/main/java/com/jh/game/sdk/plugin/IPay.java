/*
 * Payment plug-in: pay starts an order from PayParams, and the other methods describe the channel.
 */
package com.jh.game.sdk.plugin;

import com.jh.game.sdk.data.PayParams;

public interface IPay {
    void pay(PayParams payParams);

    String getChannel();

    String getChannelCode();

    boolean isSupportMethod(String methodName);
}
