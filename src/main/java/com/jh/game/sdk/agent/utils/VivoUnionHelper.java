/*
 * Reports one finished vivo transaction by wrapping its number in a single-element list.
 */
package com.jh.game.sdk.agent.utils;

import com.vivo.unionsdk.open.VivoUnionSDK;

import java.util.Collections;

/**
 * 支付成功后向 vivo 上报订单完成
 */
public class VivoUnionHelper {

    public static void reportOrderComplete(String transNo) {
        VivoUnionSDK.reportOrderComplete(Collections.singletonList(transNo));
    }
}
