/*
 * Plays the game's side of one session under Robolectric against a local FusionBackend, printing
 * each SDK callback it receives. It points the test host at the backend and inits SDK with a
 * printing Listener. It then logs in, submits a role, pays and exits. Nothing is asserted; the
 * printed lines show which callbacks arrive and in what order.
 */
package com.jh.game.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.jh.game.sdk.SdkConfig;
import com.jh.game.sdk.data.JHUserInfo;
import com.jh.game.sdk.data.PayParams;
import com.jh.game.sdk.fusion.SDK;
import com.jh.game.stub.FusionBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: plays the game's part against the fusion backend stand-in and prints each callback
 * the game receives. Run: mvn -q test -Dtest=GameExample
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample {

    @Test
    public void play() throws Exception {
        FusionBackend backend = new FusionBackend();
        SdkConfig.IsTest = true;
        // Set before SDK init starts, because SdkConfig.Init copies TestHost into Host when isTest
        // is true.
        SdkConfig.TestHost = backend.url();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SDK.Get().Init(activity, new SDK.Listener() {
            public void onInit() {
                System.out.println("game: init callback");
            }

            public void onLogin(boolean status, String uid) {
                System.out.println("game: login callback status=" + status + " uid=" + uid);
            }

            public void onLogout() {
                System.out.println("game: logout callback");
            }

            public void onExit(boolean exit) {
                System.out.println("game: exit callback " + exit);
            }

            public void onPay(int code, String cpOrder, String jhOrder, String msg) {
                System.out.println("game: pay callback code=" + code + " order=" + cpOrder + " fusion order=" + jhOrder + " " + msg);
            }
        });
        SDK.Get().user.login();
        // The login reply comes back on a worker thread and is posted to the main looper, so the
        // login callback prints only after idling.
        idle();
        SDK.Get().user.submitUserInfo("enterServer", new JHUserInfo("1", "Server 1", "role-1", "Hero", "10", "0", "Guild", "0"));
        PayParams params = new PayParams();
        // The order amount is 600, the same unscaled value the pay tests expect to reach the
        // backend.
        params.setPrice(600);
        params.setProductName("60 gems");
        params.setOrderID("game-order-1");
        SDK.Get().pay.pay(params);
        idle();
        SDK.Get().user.exit();
        backend.stop();
    }

    /**
     * Gives worker threads about one second (100 rounds of 10 ms), draining the main looper after
     * each sleep so callbacks posted by Post run on this thread.
     */
    private static void idle() throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
