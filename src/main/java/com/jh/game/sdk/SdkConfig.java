/*
 * Holds per-game constants for the vivo channel and the fusion backend, plus the mutable Host used
 * to build every request URL. Init picks Host. The ACTIONG_ constants are request paths that
 * FusionInterface.Post appends to Host. getHttp fetches the fusion config and reports only whether
 * that request succeeded.
 */
package com.jh.game.sdk;

import android.content.Context;

import com.jh.game.sdk.fusion.FusionInterface;

import org.json.JSONObject;

/**
 * 每个游戏的接入参数：接入方把下面的占位值换成自己的
 */
public class SdkConfig {
    public static final String VIVO_APPID = "VIVO_APPID";
    public static final String VIVO_APPKEY = "VIVO_APPKEY";
    public static final String VIVO_CPID = "VIVO_CPID";
    public static final String JHAppId = "JH_APPID";
    public static final String JHOpenKey = "JH_OPENKEY";
    public static final String JHProductNo = "JH_PRODUCTNO";
    public static final String GameName = "GAME_NAME";

    /**
     * True picks TestHost in Init, false ReleaseHost.
     */
    public static boolean IsTest = false;
    public static String ReleaseHost = "https://fusion-backend.invalid/";
    public static String TestHost = "https://fusion-test-backend.invalid/";
    /**
     * Holds ReleaseHost until Init runs; Init copies TestHost at that moment, so TestHost must be
     * changed before Init to take effect.
     */
    public static String Host = ReleaseHost;

    /**
     * Paths are relative to Host, e.g. Host followed by sdk/config for the config request.
     */
    public static final String ACTIONG_INIT_CONFIG = "sdk/config";
    public static final String ACTIONG_DEVICE_ACTIVE = "sdk/deviceActive";
    public static final String ACTIONG_GAME_INFO = "sdk/gameInfo";
    public static final String ACTIONG_GETORDER = "sdk/getOrder";
    public static final String ACTIONG_REPORTLOGIN = "sdk/reportLogin";

    public static void Init(Context context, boolean isTest) {
        Host = isTest ? TestHost : ReleaseHost;
    }

    /**
     * 请求融合配置，结果交给 listener
     */
    public static void getHttp(Context context, InitListener listener) {
        // The reply object is dropped: listener gets true only when Post received a reply whose
        // code is 0.
        FusionInterface.Post(ACTIONG_INIT_CONFIG, new JSONObject(), (status, obj) -> listener.results(status));
    }

    public interface InitListener {
        void results(boolean status);
    }
}
