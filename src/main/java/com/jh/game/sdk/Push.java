/*
 * Starts vivo push for the application and switches it on, logging the resulting state under the
 * JH-Push tag; the singleton holds no state of its own.
 */
package com.jh.game.sdk;

import android.app.Application;
import android.util.Log;

import com.vivo.push.PushClient;

/**
 * 开启 vivo 推送
 */
public class Push {
    private static Push instance;

    public static Push getInstance() {
        if (instance == null) {
            instance = new Push();
        }
        return instance;
    }

    public void Init(Application application) {
        PushClient.getInstance(application).initialize();
        PushClient.getInstance(application).turnOnPush(state -> Log.d("JH-Push", "turnOnPush " + state));
    }
}
