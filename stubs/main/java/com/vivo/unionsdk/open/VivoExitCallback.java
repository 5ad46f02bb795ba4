package com.vivo.unionsdk.open;

/** Stand-in for vivo's exit dialog callback (see VivoUnionSDK). */
public interface VivoExitCallback {
    void onExitCancel();

    void onExitConfirm();
}
