package com.vivo.unionsdk.open;

/** Stand-in for vivo's payment callback (see VivoUnionSDK). */
public interface VivoPayCallback {
    void onVivoPayResult(int resultCode, OrderResultInfo orderResultInfo);
}
