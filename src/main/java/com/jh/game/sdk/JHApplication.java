/*
 * At process start, installs the pay, user, splash, addiction and activity-callback
 * implementations into the shared SDK object. It then initialises the channel SDK and push, and
 * runs an optional hook last.
 */
package com.jh.game.sdk;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.jh.game.sdk.fusion.SDK;
import com.vivo.unionsdk.open.VivoUnionSDK;

/**
 * 融合游戏方式 自定义类，注册回调 绑定IPay IUser
 */
public class JHApplication extends Application {
    /**
     * Must be set before onCreate runs to take effect, and it runs after all SDK wiring is done.
     */
    public static ApplicationOnCreate applicationOnCreate;


    @Override
    public void onCreate() {
        super.onCreate();
        SDK.Get().pay = new JHPay();
        SDK.Get().user = new JHUser();
        SDK.Get().splash = new JHSplash();
        SDK.Get().addiction = new JHAddiction();
        SDK.Get().iActivityCallback = FusionSDK.getInstance();
        VivoUnionSDK.initSdk(this, SdkConfig.VIVO_APPID, false);
        Push.getInstance().Init(this);
        if (applicationOnCreate != null) {
            applicationOnCreate.run();
        }
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    /**
     * app软件回调集合
     */
    public interface ApplicationOnCreate {
        void run();
    }
}
