/*
 * Holds the adult flag set by FusionSDK's real-name callbacks and never asks to be ignored. It
 * forwards each play-time update to FusionSDK.onlineTime.
 */
package com.jh.game.sdk;

import com.jh.game.sdk.plugin.IAddiction;

public class JHAddiction implements IAddiction {

    private boolean adult;


    @Override
    public boolean IsAdult() {
        return adult;
    }

    @Override
    public void setAdult(boolean adult) {
        this.adult = adult;
    }

    @Override
    public boolean ignore() {
        return false;
    }

    @Override
    public void onlineTime(int time) {
        FusionSDK.getInstance().onlineTime(time);
    }
}
