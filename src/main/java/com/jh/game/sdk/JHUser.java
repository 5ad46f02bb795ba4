/*
 * Implements IUser by forwarding each call to the FusionSDK singleton, so the channel behaviour is
 * defined there.
 */
package com.jh.game.sdk;

import com.jh.game.sdk.data.JHUserInfo;
import com.jh.game.sdk.data.UserExtraData;
import com.jh.game.sdk.plugin.IUser;

/**
 * Hands every user call to the FusionSDK singleton.
 */
public class JHUser implements IUser {

    @Override
    public void init() {
        FusionSDK.getInstance().Init();
    }

    @Override
    public void login() {
        FusionSDK.getInstance().Login();
    }

    @Override
    public void logout() {
        FusionSDK.getInstance().Logout();
    }

    @Override
    public void exit() {
        FusionSDK.getInstance().Exit();
    }

    @Override
    public void submitExtraData(UserExtraData data) {
        // SubmitExtraData takes no argument and the role data is handed over through the UserInfo
        // field, so it is stored first.
        FusionSDK.getInstance().UserInfo = data;
        FusionSDK.getInstance().SubmitExtraData();
    }

    @Override
    public void submitUserInfo(String type, JHUserInfo info) {
        FusionSDK.getInstance().SubmitUserInfo(type, info);
    }
}
