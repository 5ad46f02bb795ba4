/*
 * Immutable role snapshot passed to IUser.submitUserInfo: the constructor fixes every field and
 * the getters only read them. The tests send one with type enterServer or levelUp. They expect its
 * roleName to reach the backend's game-info report and its balance and party to reach the vivo pay
 * signature.
 */
package com.jh.game.sdk.data;

/**
 * 游戏角色信息，由 submitUserInfo 上报
 */
public class JHUserInfo {
    private final String zoneId, zoneName, roleId, roleName, roleLevel, vip, partyName, balanceNumber;

    /**
     * All arguments are strings, so their order matters: zone id, zone name, role id, role name,
     * level, vip, party, balance, as in ("7", "S7", "r1", "Hero", "30", "2", "Guild", "50").
     */
    public JHUserInfo(String zoneId, String zoneName, String roleId, String roleName, String roleLevel, String vip,
                      String partyName, String balanceNumber) {
        this.zoneId = zoneId;
        this.zoneName = zoneName;
        this.roleId = roleId;
        this.roleName = roleName;
        this.roleLevel = roleLevel;
        this.vip = vip;
        this.partyName = partyName;
        this.balanceNumber = balanceNumber;
    }

    public String getZoneId() {
        return zoneId;
    }

    public String getZoneName() {
        return zoneName;
    }

    public String getRoleId() {
        return roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public String getVip() {
        return vip;
    }

    public String getPartyName() {
        return partyName;
    }

    public String getBalanceNumber() {
        return balanceNumber;
    }
}
