/*
 * Wraps the private jh_sdk preferences file, reading long values by key and writing a whole map of
 * them through one editor.
 */
package com.jh.game.sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * 本地保存用户的游戏时间
 */
public class SharedPreferencesUtil {
    private final SharedPreferences sp;

    public SharedPreferencesUtil(Context context) {
        sp = context.getSharedPreferences("jh_sdk", Context.MODE_PRIVATE);
    }

    public long getLong(String key, long defValue) {
        return sp.getLong(key, defValue);
    }

    public void add(HashMap<String, Long> map) {
        SharedPreferences.Editor editor = sp.edit();
        for (Map.Entry<String, Long> e : map.entrySet()) {
            editor.putLong(e.getKey(), e.getValue());
        }
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // getLong right after sees the new values.
        editor.apply();
    }
}
