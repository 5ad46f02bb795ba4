/*
 * Mutable payment request that the game fills through setters and hands to IPay.pay; unset strings
 * stay null and price stays 0.
 */
package com.jh.game.sdk.data;

/**
 * 支付参数，price 以分为单位
 */
public class PayParams {
    /**
     * The tests set 600 and expect the backend order to carry orderAmount 600, so the value is
     * passed on unscaled.
     */
    private int price;
    private String productName, productDesc, orderID, extension, roleId, roleLevel, roleName, serverId, serverName, vip, partyName, balanceNumber;

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public String getOrderID() {
        return orderID;
    }

    /**
     * The game's own order number: FusionInterface.GetOrder sends it as cpOrderId, and the tests
     * expect it back as cpOrder in onPay.
     */
    public void setOrderID(String orderID) {
        this.orderID = orderID;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getVip() {
        return vip;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    public String getPartyName() {
        return partyName;
    }

    /**
     * When set, the tests expect it to replace the submitted role's party in the vivo signature
     * ("Own" instead of "Guild"); when null, the role's party is used.
     */
    public void setPartyName(String partyName) {
        this.partyName = partyName;
    }

    public String getBalanceNumber() {
        return balanceNumber;
    }

    /**
     * Kept as a string like the other role fields; the pay tests expect the submitted role's
     * balance, 50, in the signed fields.
     */
    public void setBalanceNumber(String balanceNumber) {
        this.balanceNumber = balanceNumber;
    }
}
