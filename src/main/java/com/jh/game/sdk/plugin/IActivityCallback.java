/*
 * Lifecycle hooks that the game activity forwards to the channel; the tests expect FusionSDK to be
 * registered as this callback after init and to log onResume under the U8SDK-LifeCycle tag.
 */
package com.jh.game.sdk.plugin;

import android.content.Intent;
import android.content.res.Configuration;

public interface IActivityCallback {
    void onActivityResult(int requestCode, int resultCode, Intent intent);

    void onCreate();

    void onStart();

    void onPause();

    void onResume();

    void onNewIntent(Intent intent);

    void onStop();

    void onDestroy();

    void onRestart();

    void onBackPressed();

    void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults);

    void onConfigurationChanged(Configuration configuration);
}
