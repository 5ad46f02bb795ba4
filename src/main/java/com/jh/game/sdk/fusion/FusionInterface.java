/*
 * Base for the channel adapter: subclasses implement the lifecycle and pay entry points, and the
 * concrete helpers here report to the fusion backend through Post. Shared public fields carry
 * session state between calls. Notably, GetLogin sets Uid and GetOrder sends it, so an order
 * placed before a successful login carries whatever Uid held. Post runs each request on a new
 * thread and delivers the reply on the main looper, where the game's SDK callbacks are then
 * raised.
 */
package com.jh.game.sdk.fusion;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.jh.game.sdk.SdkConfig;
import com.jh.game.sdk.data.JHUserInfo;
import com.jh.game.sdk.data.PayParams;
import com.jh.game.sdk.data.UserExtraData;

import org.json.JSONObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Scanner;

/**
 * 融合渠道基类：渠道实现各个接口，并通过这里向融合后台上报
 */
public abstract class FusionInterface {
    public String AppCode, AppId, OpenKey, ProductNo, GameName, Uid, adId;
    public Activity activity;
    public UserExtraData UserInfo;

    public abstract void Init();

    public abstract void Login();

    public abstract void Logout();

    public abstract void Exit();

    public abstract void SubmitExtraData();

    public abstract void SubmitUserInfo(String type, JHUserInfo info);

    public abstract void Pay(PayParams payParams);

    public void DeviceActivation(String action) {
        HashMap<String, String> map = new HashMap<>();
        // The channel id is fixed as VIVO; with no callback, the outcome is only logged by Post.
        map.put("channelId", "VIVO");
        map.put("adId", adId);
        Post(action, new JSONObject(map), null);
    }

    public void GetExtraData(HashMap<String, String> map, String action) {
        // Sends the caller's map as the body; in the tests role data arrives this way under
        // sdk/gameInfo.
        Post(action, new JSONObject(map), null);
    }

    /**
     * Sets Uid from the backend's reply and gives the game its login callback.
     */
    public void GetLogin(HashMap<String, String> map, String action) {
        Post(action, new JSONObject(map), (status, obj) -> {
            if (status) {
                // optString returns an empty string when the reply has no uid, so Uid is never
                // null after a successful reply.
                Uid = obj.optString("uid");
            }
            // On failure the game gets status false with an empty uid, and any earlier Uid is
            // kept.
            SDK.Get().LoginCallBack(status, status ? Uid : "");
        });
    }

    public void GetOrder(JSONObject obj, String action, PayParams payParams, PayCallBack callBack) {
        // A failed put is only logged, and the request is still sent.
        try {
            obj.put("uid", Uid);
            obj.put("cpOrderId", payParams.getOrderID());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // callBack runs on the main looper and receives the reply only when the backend answered
        // with code 0.
        Post(action, obj, callBack);
    }

    /**
     * POSTs the body, with appId and productNo, to the fusion backend on a background thread and
     * hands the reply to callBack on the main looper. Any failure, or a code other than 0, is
     * status false.
     */
    public static void Post(String action, JSONObject body, PayCallBack callBack) {
        // Each call gets its own thread, so replies to several requests can arrive in any order.
        new Thread(() -> {
            JSONObject reply = null;
            try {
                // These keys are written into the caller's JSONObject, so the object passed in is
                // changed and any existing appId or productNo is replaced.
                body.put("appId", SdkConfig.JHAppId);
                body.put("productNo", SdkConfig.JHProductNo);
                HttpURLConnection connection = (HttpURLConnection) new URL(SdkConfig.Host + action).openConnection();
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.toString().getBytes(StandardCharsets.UTF_8));
                }
                try (Scanner in = new Scanner(connection.getInputStream(), "UTF-8")) {
                    // The \A delimiter reads the whole stream as one token; an empty body makes
                    // next() throw, and a non-success HTTP status makes getInputStream throw, and
                    // the catch below turns either into a failure.
                    reply = new JSONObject(in.useDelimiter("\\A").next());
                }
                Log.d("JH-Fusion-http", action + " " + reply);
            } catch (Exception e) {
                Log.e("JH-Fusion-http", action + " failed", e);
            }
            // A missing code defaults to -1, so only code 0 counts; a reply of {"code":1} or an
            // unparseable body both leave obj null and status false.
            JSONObject obj = reply != null && reply.optInt("code", -1) == 0 ? reply : null;
            if (callBack != null) {
                // Posting means the callback never runs on this worker thread; under Robolectric
                // it runs only when the main looper is idled.
                new Handler(Looper.getMainLooper()).post(() -> callBack.results(obj != null, obj));
            }
        }).start();
    }

    /**
     * Despite its name, this is the callback type for every Post, including login and config
     * requests.
     */
    public interface PayCallBack {
        void results(boolean status, JSONObject obj);
    }
}
