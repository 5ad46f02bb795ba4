/*
 * Process-wide singleton that holds the registered plug-ins, the game activity and the game's
 * Listener. Channel code reports events back through the CallBack methods, each of which forwards
 * to one Listener method. Init must run before any callback, since those calls use listener
 * directly and only Init sets it. The user plug-in must be registered before Init, because Init
 * calls user.init().
 */
package com.jh.game.sdk.fusion;

import android.app.Activity;

import com.jh.game.sdk.plugin.IActivityCallback;
import com.jh.game.sdk.plugin.IAddiction;
import com.jh.game.sdk.plugin.IPay;
import com.jh.game.sdk.plugin.ISplash;
import com.jh.game.sdk.plugin.IUser;

/**
 * 融合层入口：插件由 JHApplication 注册，游戏调用 Init 后通过 Listener 收到各回调
 */
public class SDK {
    private static SDK instance;

    public Activity activity;
    public IPay pay;
    public IUser user;
    public ISplash splash;
    public IAddiction addiction;
    public IActivityCallback iActivityCallback;
    private Listener listener;

    public static SDK Get() {
        if (instance == null) {
            instance = new SDK();
        }
        return instance;
    }

    public void setActivityCallback(IActivityCallback callback) {
        iActivityCallback = callback;
    }

    /**
     * Keeps the game's activity and listener, then lets the user plug-in init the channel.
     */
    public void Init(Activity activity, Listener listener) {
        this.activity = activity;
        this.listener = listener;
        // The activity and listener are stored before user.init, so callbacks raised during
        // channel init, such as InitCallBack, can already reach the game.
        user.init();
    }

    public void InitCallBack() {
        listener.onInit();
    }

    public void LoginCallBack(boolean status, String uid) {
        listener.onLogin(status, uid);
    }

    public void LogoutCallBack() {
        listener.onLogout();
    }

    public void ExitCallBack(boolean exit) {
        listener.onExit(exit);
    }

    public void PayCallBack(int code, String cpOrder, String jhOrder, String msg) {
        listener.onPay(code, cpOrder, jhOrder, msg);
    }

    /**
     * 游戏方回调
     */
    public interface Listener {
        void onInit();

        void onLogin(boolean status, String uid);

        void onLogout();

        void onExit(boolean exit);

        void onPay(int code, String cpOrder, String jhOrder, String msg);
    }
}
