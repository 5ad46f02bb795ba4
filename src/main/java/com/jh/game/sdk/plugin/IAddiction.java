/*
 * Age and exemption checks, plus the per-minute onlineTime report that AddictionApi drives.
 */
package com.jh.game.sdk.plugin;

public interface IAddiction {
    boolean IsAdult();

    void setAdult(boolean adult);

    boolean ignore();

    void onlineTime(int time);
}
