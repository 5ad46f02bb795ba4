package com.vivo.push;

/** Stand-in for vivo push's action listener (see PushClient). */
public interface IPushActionListener {
    void onStateChanged(int state);
}
