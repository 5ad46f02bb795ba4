/*
 * Builds the parameter map for a vivo payment from an OrderBean and its role, adds the app id, and
 * returns the signature that VivoSignUtils computes with the app key.
 */
package com.jh.game.sdk.agent.utils;

import com.jh.game.sdk.SdkConfig;
import com.jh.game.sdk.agent.bean.OrderBean;
import com.jh.game.sdk.agent.bean.RoleInfoBean;

import java.util.HashMap;

/**
 * Signs an order bean's fields with the vivo app key, as VivoSignUtils does.
 */
public class VivoSign {

    public static String getSignature(OrderBean order) {
        RoleInfoBean role = order.roleInfo;
        // Insertion order does not matter because VivoSignUtils sorts the keys; null or empty
        // values, such as an unset party, are dropped there and so are not signed.
        HashMap<String, String> map = new HashMap<>();
        map.put("appId", SdkConfig.VIVO_APPID);
        map.put("cpOrderNumber", order.cpOrderNumber);
        map.put("extInfo", order.extInfo);
        map.put("notifyUrl", order.notifyUrl);
        map.put("orderAmount", order.orderAmount);
        map.put("productName", order.productName);
        map.put("productDesc", order.productDesc);
        map.put("balance", role.balance);
        map.put("vip", role.vip);
        map.put("level", role.level);
        map.put("party", role.party);
        map.put("roleId", role.roleId);
        map.put("roleName", role.roleName);
        map.put("serverName", role.serverName);
        return VivoSignUtils.getVivoSign(map, SdkConfig.VIVO_APPKEY);
    }
}
