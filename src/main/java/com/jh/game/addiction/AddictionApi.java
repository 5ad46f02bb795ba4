/*
 * Counts minutes of play for players who fall under anti-addiction rules and reports the running
 * total to an IAddiction once a minute, on the main looper. NoRealName and CheckOnline both end in
 * count, which binds the timer to one activity and one IAddiction. The tick Runnable then
 * reschedules itself and reports. The singleton holds this state, so a different activity replaces
 * the current one and the count restarts from zero.
 */
package com.jh.game.addiction;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.jh.game.sdk.fusion.SDK;
import com.jh.game.sdk.plugin.IAddiction;

/**
 * 防沉迷：统计游戏分钟数，每分钟交给 addiction.onlineTime
 */
public class AddictionApi {
    private static final long MINUTE = 60 * 1000;
    private static AddictionApi instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Activity playing;
    private IAddiction addiction;
    private int minutes;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Rescheduling before reporting keeps the chain going, so after count the reports are
            // 1, 2, 3 … at one, two and three minutes.
            handler.postDelayed(this, MINUTE);
            addiction.onlineTime(++minutes);
        }
    };

    public static AddictionApi getInstance() {
        if (instance == null) {
            instance = new AddictionApi();
        }
        return instance;
    }

    /**
     * 未实名用户
     */
    public void NoRealName(Activity activity) {
        count(activity, SDK.Get().addiction);
    }

    /**
     * 已实名用户：成年或忽略防沉迷的不计时
     */
    public void CheckOnline(Activity activity, String appId, String uid, IAddiction addiction) {
        // Counting runs only for a minor who is not exempt: if ignore() or IsAdult() is true,
        // nothing is started and a timer already running is left alone.
        if (!addiction.ignore() && !addiction.IsAdult()) {
            count(activity, addiction);
        }
    }

    /**
     * Counting starts once per game activity, however often it is asked for; a new activity
     * counts from zero.
     */
    private void count(Activity activity, IAddiction addiction) {
        if (activity == playing) {
            return;
        }
        playing = activity;
        this.addiction = addiction;
        minutes = 0;
        // Dropping any pending tick first means only one chain of ticks runs after switching
        // activity.
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, MINUTE);
    }
}
