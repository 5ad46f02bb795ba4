/*
 * Immutable order fields that VivoSign copies, together with the attached RoleInfoBean, into the
 * signed parameter map; every value is a string, orderAmount included.
 */
package com.jh.game.sdk.agent.bean;

/**
 * vivo 支付签名用的订单信息
 */
public class OrderBean {
    public final String cpOrderNumber, extInfo, notifyUrl, orderAmount, productName, productDesc;
    /**
     * Must not be null, because VivoSign reads its fields without a check.
     */
    public final RoleInfoBean roleInfo;

    public OrderBean(String cpOrderNumber, String extInfo, String notifyUrl, String orderAmount, String productName,
                     String productDesc, RoleInfoBean roleInfo) {
        this.cpOrderNumber = cpOrderNumber;
        this.extInfo = extInfo;
        this.notifyUrl = notifyUrl;
        this.orderAmount = orderAmount;
        this.productName = productName;
        this.productDesc = productDesc;
        this.roleInfo = roleInfo;
    }
}
