/*
 * Immutable role fields that VivoSign adds to the payment signature under the keys balance, vip,
 * level, party, roleId, roleName and serverName.
 */
package com.jh.game.sdk.agent.bean;

/**
 * vivo 支付签名用的角色信息
 */
public class RoleInfoBean {
    public final String balance, vip, level, party, roleId, roleName, serverName;

    public RoleInfoBean(String balance, String vip, String level, String party, String roleId, String roleName,
                        String serverName) {
        this.balance = balance;
        this.vip = vip;
        this.level = level;
        this.party = party;
        this.roleId = roleId;
        this.roleName = roleName;
        this.serverName = serverName;
    }
}
