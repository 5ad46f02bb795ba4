package com.vivo.unionsdk.open;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for vivo's Union SDK, compiled with this project so that it builds and runs without
 * vivo's library, account service and payment; the game's real build uses vivo's own library.
 * It answers with what a run set below and records what reached it.
 */
public class VivoUnionSDK {
    // Set by a run.
    public static String userName = "player", userId = "vivo-open-id", channelInfo = "";
    /** The next login is cancelled; the one after goes through. */
    public static boolean cancelLoginOnce;
    public static boolean realNameFails, isRealName, exitConfirm = true;
    public static int age;
    /** Unpaid (a failure code) unless a test sets another result. */
    public static int payResult = -2;

    // Recorded for a run to read.
    public static String appId;
    public static boolean privacyAgreed;
    public static VivoAccountCallback accountCallback;
    public static int logins;
    public static final List<VivoRoleInfo> roles = new ArrayList<>();
    public static final List<VivoPayInfo> payments = new ArrayList<>();
    public static final List<String> completedOrders = new ArrayList<>();

    public static void initSdk(Context context, String appId, boolean debug) {
        VivoUnionSDK.appId = appId;
    }

    public static void onPrivacyAgreed(Context context) {
        privacyAgreed = true;
    }

    public static void registerAccountCallback(Activity activity, VivoAccountCallback callback) {
        accountCallback = callback;
    }

    public static void login(Activity activity) {
        logins++;
        if (cancelLoginOnce) {
            cancelLoginOnce = false;
            accountCallback.onVivoAccountLoginCancel();
        } else {
            accountCallback.onVivoAccountLogin(userName, userId, "session-" + logins);
        }
    }

    public static void exit(Activity activity, VivoExitCallback callback) {
        if (exitConfirm) {
            callback.onExitConfirm();
        } else {
            callback.onExitCancel();
        }
    }

    public static void reportRoleInfo(VivoRoleInfo roleInfo) {
        roles.add(roleInfo);
    }

    public static void getRealNameInfo(Activity activity, VivoRealNameInfoCallback callback) {
        if (realNameFails) {
            callback.onGetRealNameInfoFailed();
        } else {
            callback.onGetRealNameInfoSucc(isRealName, age);
        }
    }

    public static void getChannelInfo(ChannelInfoCallback callback) {
        callback.onReadResult(channelInfo);
    }

    public static void payV2(Activity activity, VivoPayInfo payInfo, VivoPayCallback callback) {
        payments.add(payInfo);
        callback.onVivoPayResult(payResult, new OrderResultInfo(payInfo.fields.get("cpOrderNumber"), "T" + payments.size()));
    }

    public static void reportOrderComplete(List<String> transNos) {
        completedOrders.addAll(transNos);
    }
}
