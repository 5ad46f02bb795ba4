/*
 * Account and role calls the game makes through SDK.user; JHUser forwards each one to FusionSDK.
 */
package com.jh.game.sdk.plugin;

import com.jh.game.sdk.data.JHUserInfo;
import com.jh.game.sdk.data.UserExtraData;

public interface IUser {
    void init();

    void login();

    void logout();

    void exit();

    void submitExtraData(UserExtraData data);

    void submitUserInfo(String type, JHUserInfo info);
}
