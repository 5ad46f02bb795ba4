package com.vivo.push;

import android.content.Context;

/**
 * Stand-in for vivo push's client, compiled with this project so that it runs without vivo's push
 * library and service; the game's real build uses vivo's own library. It records its state.
 */
public class PushClient {
    private static PushClient instance;
    public boolean initialized, pushOn;

    public static PushClient getInstance(Context context) {
        if (instance == null) {
            instance = new PushClient();
        }
        return instance;
    }

    public void initialize() {
        initialized = true;
    }

    public void turnOnPush(IPushActionListener listener) {
        pushOn = initialized;
        listener.onStateChanged(pushOn ? 0 : 1);
    }
}
