package com.vivo.unionsdk.open;

/** Stand-in for vivo's account callback (see VivoUnionSDK). */
public interface VivoAccountCallback {
    void onVivoAccountLogin(String userName, String userId, String sessionId);

    void onVivoAccountLogout(int code);

    void onVivoAccountLoginCancel();
}
