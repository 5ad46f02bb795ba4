package com.vivo.unionsdk.open;

/** Stand-in for vivo's real-name callback (see VivoUnionSDK). */
public interface VivoRealNameInfoCallback {
    void onGetRealNameInfoSucc(boolean isRealName, int age);

    void onGetRealNameInfoFailed();
}
