/*
 * Public mutable role fields with no logic; JHUser stores the whole object on FusionSDK.UserInfo
 * before submitting it.
 */
package com.jh.game.sdk.data;

/**
 * 游戏角色数据，type 为事件类型（如 enterServer）
 */
public class UserExtraData {
    public String zoneid, zonename, roleid, rolelevel, rolename, vip, type, partyname, balancenum;
}
