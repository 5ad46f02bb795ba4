/*
 * Robolectric tests that drive the vivo fusion SDK end to end against a local FusionBackend,
 * recording each game callback in calls. setUp resets the shared static state of VivoUnionSDK and
 * FusionSDK and points the test host at a new backend. It then inits SDK and waits for the device
 * activation request, so every test starts with "init" already recorded. Tests wait for
 * asynchronous replies with await, which drains the main looper where Post delivers them.
 */
package com.jh.game.sdk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.jh.game.sdk.activity.TextDialogActivity;
import com.jh.game.sdk.agent.utils.VivoSignUtils;
import com.jh.game.sdk.data.JHUserInfo;
import com.jh.game.sdk.data.PayParams;
import com.jh.game.sdk.data.UserExtraData;
import com.jh.game.sdk.fusion.SDK;
import com.jh.game.sdk.utils.SharedPreferencesUtil;
import com.jh.game.stub.FusionBackend;
import com.vivo.push.PushClient;
import com.vivo.unionsdk.open.VivoUnionSDK;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.*;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class FusionJobsTest {
    /**
     * Game callbacks in arrival order, as short strings such as "login true <uid>" or "pay 1 cp-0
     * JH100000".
     */
    private final List<String> calls = new ArrayList<>();
    /**
     * Role reused across tests: zone 7, level 30, vip 2, party Guild, balance 50; the pay test
     * expects balance 50 and party Guild in the signed fields.
     */
    private final JHUserInfo info = new JHUserInfo("7", "S7", "r1", "Hero", "30", "2", "Guild", "50");
    private FusionBackend backend;
    private Activity game;

    @Before
    public void setUp() throws Exception {
        backend = new FusionBackend();
        SdkConfig.IsTest = true;
        SdkConfig.TestHost = backend.url();
        // VivoUnionSDK keeps static state across tests, so each control the tests change is reset:
        // an adult, real-named user open-1 whose payments return -2 by default.
        VivoUnionSDK.userId = "open-1";
        VivoUnionSDK.realNameFails = false;
        VivoUnionSDK.isRealName = true;
        VivoUnionSDK.age = 30;
        VivoUnionSDK.payResult = -2;
        VivoUnionSDK.roles.clear();
        VivoUnionSDK.completedOrders.clear();
        VivoUnionSDK.payments.clear();
        // FusionSDK is a singleton, so role data and the real-name flag from an earlier test are
        // cleared.
        FusionSDK.getInstance().UserInfo = null;
        FusionSDK.getInstance().isRealName = false;
        game = Robolectric.buildActivity(Activity.class).setup().get();
        SDK.Get().Init(game, new SDK.Listener() {
            public void onInit() {
                calls.add("init");
            }

            public void onLogin(boolean status, String uid) {
                calls.add("login " + status + " " + uid);
            }

            public void onLogout() {
                calls.add("logout");
            }

            public void onExit(boolean exit) {
                calls.add("exit " + exit);
            }

            public void onPay(int code, String cpOrder, String jhOrder, String msg) {
                calls.add("pay " + code + " " + cpOrder + " " + jhOrder);
            }
        });
        // Init sends the config request and then device activation; waiting for exactly one
        // activation request means init's backend round trip is done before any test body runs.
        await(() -> backend.requests(SdkConfig.ACTIONG_DEVICE_ACTIVE).size() == 1);
    }

    @After
    public void tearDown() {
        // Each test gets a new backend, so this one is shut down here.
        backend.stop();
    }

    /**
     * Polls up to 500 times at 10 ms, about five seconds, idling the main looper each round so
     * posted callbacks run, and fails the test if done is still false.
     */
    private void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * After setUp, calls already holds the init entry, so this does not run on an empty list.
     */
    private String last() {
        return calls.get(calls.size() - 1);
    }

    private void login() throws InterruptedException {
        SDK.Get().user.login();
        // Waits for any login callback, whether it succeeds or fails.
        await(() -> last().startsWith("login"));
    }

    @Test
    public void startRegistersPluginsInitsVivoAndTurnsOnPush() {
        // Application start is expected to register each plug-in with its JH implementation and to
        // init vivo with the configured app id.
        assertTrue(SDK.Get().pay instanceof JHPay && SDK.Get().user instanceof JHUser);
        assertTrue(SDK.Get().splash instanceof JHSplash && SDK.Get().addiction instanceof JHAddiction);
        assertEquals(SdkConfig.VIVO_APPID, VivoUnionSDK.appId);
        // Push is switched off first, so the check below shows that Application.onCreate turns it
        // on again.
        PushClient.getInstance(game).pushOn = false;
        // The game's onCreate hook is expected to run, as the last recorded call, and is cleared
        // afterwards so other tests are unaffected.
        JHApplication.applicationOnCreate = () -> calls.add("game");
        RuntimeEnvironment.getApplication().onCreate();
        JHApplication.applicationOnCreate = null;
        assertTrue(PushClient.getInstance(game).pushOn);
        assertEquals("game", last());
        assertEquals("VIVO", SDK.Get().pay.getChannel());
        // The pay plug-in reports channel VIVO, no channel code, and support for pay.
        assertNull(SDK.Get().pay.getChannelCode());
        assertTrue(SDK.Get().pay.isSupportMethod("pay"));
    }

    @Test
    public void initRequestsConfigThenActivatesDeviceAndCallsBack() {
        // Only the init callback has fired, and the first request the backend saw was the config
        // request.
        assertEquals("[init]", calls.toString());
        assertEquals(SdkConfig.ACTIONG_INIT_CONFIG, backend.requests.get(0).optString("action"));
        assertEquals(SdkConfig.JHAppId, backend.requests(SdkConfig.ACTIONG_DEVICE_ACTIVE).get(0).optString("appId"));
        // Init is also expected to record privacy agreement with vivo and to register FusionSDK as
        // the activity callback.
        assertTrue(VivoUnionSDK.privacyAgreed);
        assertEquals(FusionSDK.getInstance(), SDK.Get().iActivityCallback);
    }

    @Test
    public void loginReportsVivoAccountAndGivesBackendUid() throws Exception {
        VivoUnionSDK.userName = "Alice";
        // The first vivo login is cancelled, so a successful login takes two vivo logins; the
        // account logout below triggers a third.
        VivoUnionSDK.cancelLoginOnce = true;
        int logins = VivoUnionSDK.logins;
        login();
        assertEquals(logins + 2, VivoUnionSDK.logins);
        JSONObject request = backend.requests(SdkConfig.ACTIONG_REPORTLOGIN).get(0);
        // The login report carries the vivo open id, the nickname and the channel code VIVO.
        assertEquals("open-1 Alice VIVO", request.getString("openUserId") + " " + request.getString("nickName")
                + " " + request.getString("simpleCode"));
        // The backend assigns a uid per open id; the game receives that uid and FusionSDK keeps it
        // as its Uid.
        String uid = backend.users.get("open-1");
        assertEquals("login true " + uid, last());
        assertEquals(uid, FusionSDK.getInstance().getUid());
        // A vivo account logout is expected to start a new vivo login.
        VivoUnionSDK.accountCallback.onVivoAccountLogout(0);
        assertEquals(logins + 3, VivoUnionSDK.logins);
    }

    @Test
    public void backendFailuresGiveStatusFalse() throws Exception {
        // A pay with an empty PayParams is expected to log 融合下单失败 under JH-Fusion-pay.
        SDK.Get().user.submitUserInfo("levelUp", info);
        SDK.Get().pay.pay(new PayParams());
        await(() -> ShadowLog.getLogsForTag("JH-Fusion-pay").toString().contains("融合下单失败"));
        backend.stop();
        // With the backend stopped, the login report fails in Post and the game gets status false
        // with an empty uid.
        login();
        assertEquals("login false ", last());
    }

    @Test
    public void logoutAndExitReachTheGame() {
        SDK.Get().user.logout();
        // Exit without confirmation gives no callback; with confirmation it gives exit true, so
        // only logout and one exit reach the game.
        VivoUnionSDK.exitConfirm = false;
        SDK.Get().user.exit();
        VivoUnionSDK.exitConfirm = true;
        SDK.Get().user.exit();
        assertEquals("[init, logout, exit true]", calls.toString());
    }

    @Test
    public void roleDataReachesBackendAndEnterServerReachesVivo() throws Exception {
        UserExtraData data = new UserExtraData();
        // Both submissions reach sdk/gameInfo, with zoneid sent as serverId and the submitUserInfo
        // type sent as eventType.
        data.type = "enterServer";
        data.rolename = "Knight";
        data.zoneid = "3";
        SDK.Get().user.submitExtraData(data);
        await(() -> backend.requests(SdkConfig.ACTIONG_GAME_INFO).size() == 1);
        SDK.Get().user.submitUserInfo("levelUp", info);
        await(() -> backend.requests(SdkConfig.ACTIONG_GAME_INFO).size() == 2);
        List<JSONObject> sent = backend.requests(SdkConfig.ACTIONG_GAME_INFO);
        assertEquals("Knight 3", sent.get(0).getString("roleName") + " " + sent.get(0).getString("serverId"));
        assertEquals("Hero levelUp", sent.get(1).getString("roleName") + " " + sent.get(1).getString("eventType"));
        // Only the enterServer submission is reported to vivo as a role; levelUp is not.
        assertEquals(1, VivoUnionSDK.roles.size());
        assertEquals("Knight", VivoUnionSDK.roles.get(0).roleName);
    }

    @Test
    public void lifecycleCallsLog() {
        // Forwarded lifecycle calls are expected to be logged by name.
        SDK.Get().iActivityCallback.onResume();
        assertEquals("onResume", ShadowLog.getLogsForTag("U8SDK-LifeCycle").get(0).msg);
    }

    @Test
    public void payOrdersSignsAndMapsVivoResults() throws Exception {
        // Logging in first gives the orders an open id and a backend uid.
        login();
        SDK.Get().user.submitUserInfo("enterServer", info);
        // Pairs of vivo pay result and expected game pay code: -2 gives 1, 0 gives 0, -1 gives 2,
        // -100 gives 3.
        int[][] results = {{-2, 1}, {0, 0}, {-1, 2}, {-100, 3}};
        for (int i = 0; i < results.length; i++) {
            VivoUnionSDK.payResult = results[i][0];
            PayParams params = new PayParams();
            params.setPrice(600);
            params.setProductName("Gems");
            params.setOrderID("cp-" + i);
            // Only the second order sets a party, to check that it replaces the role's Guild in
            // the signed fields.
            params.setPartyName(i == 1 ? "Own" : null);
            SDK.Get().pay.pay(params);
            // The backend is expected to number orders from JH100000, so round i gets JH100000 +
            // i, e.g. JH100002 when i is 2.
            String orderNo = "JH" + (100000 + i);
            await(() -> last().startsWith("pay"));
            assertEquals("pay " + results[i][1] + " cp-" + i + " " + orderNo, last());
            // The logged-in open id and the amount 600 reach the backend order.
            assertEquals("open-1 600", backend.orders.get(orderNo).getString("openUserId") + " "
                    + backend.orders.get(orderNo).getString("orderAmount"));
            // Copies the fields of the latest vivo payment, so the check below can remove a key.
            Map<String, String> sent = new HashMap<>(VivoUnionSDK.payments.get(VivoUnionSDK.payments.size() - 1).fields);
            assertEquals(orderNo + " 50 " + (i == 1 ? "Own" : "Guild"),
                    sent.get("cpOrderNumber") + " " + sent.get("balance") + " " + sent.get("party"));
            // extUid is removed before checking, since the signature covers only the keys VivoSign
            // puts into its map.
            sent.remove("extUid");
            assertTrue(VivoSignUtils.verifySignature(sent, SdkConfig.VIVO_APPKEY));
            // Marks the round, so last() no longer starts with pay and the next await waits for a
            // new pay callback.
            calls.add("next");
        }
        // Only the result-0 payment (i = 1) is expected to report completion to vivo, recorded as
        // T2.
        assertEquals("[T2]", VivoUnionSDK.completedOrders.toString());
    }

    @Test
    public void vivoSignatureFollowsVivoScheme() {
        // The empty party and the signMethod and signature keys are left out, so the hash covers
        // amount=600&appId=A1&name=宝石& followed by the MD5 of the key.
        Map<String, String> params = new HashMap<>();
        params.put("name", "宝石");
        params.put("appId", "A1");
        params.put("amount", "600");
        params.put("party", "");
        params.put("signMethod", "MD5");
        params.put("signature", "24c0d23e0b058cfc808732eee2932cdd");
        assertEquals("24c0d23e0b058cfc808732eee2932cdd", VivoSignUtils.getVivoSign(params, "key"));
        assertTrue(VivoSignUtils.verifySignature(params, "key"));
        // Changing one signed value changes the hash, so the stored signature no longer matches.
        params.put("amount", "1");
        assertFalse(VivoSignUtils.verifySignature(params, "key"));
    }

    @Test
    public void unverifiedPlayEndsAfter55Minutes() throws Exception {
        login();
        // The real-name lookup fails during enterServer, so the player is treated as unverified;
        // the flags are then set to a user who is not real-named.
        VivoUnionSDK.realNameFails = true;
        SDK.Get().user.submitUserInfo("enterServer", info);
        VivoUnionSDK.realNameFails = false;
        VivoUnionSDK.isRealName = false;
        // No dialog after 54 minutes; the 55th minute starts the exit dialog.
        ShadowLooper.idleMainLooper(54, TimeUnit.MINUTES);
        assertNull(shadowOf(game).getNextStartedActivity());
        // The dialog is expected to be titled 试玩结束, with isExit true.
        ShadowLooper.idleMainLooper(1, TimeUnit.MINUTES);
        Intent dialog = shadowOf(game).getNextStartedActivity();
        assertEquals("试玩结束 true", dialog.getStringExtra("title") + " " + dialog.getBooleanExtra("isExit", false));
        // Play time is also saved under the vivo open id in the jh_sdk preferences.
        assertTrue(new SharedPreferencesUtil(game).getLong("open-1", 0) > 0);
    }

    @Test
    public void verifiedMinorPlayEndsAfter85MinutesAndAdultsPlayOn() throws Exception {
        login();
        SDK.Get().user.submitUserInfo("enterServer", info);
        // At age 30 the player is adult, so 90 minutes pass with no dialog.
        assertTrue(SDK.Get().addiction.IsAdult());
        ShadowLooper.idleMainLooper(90, TimeUnit.MINUTES);
        assertNull(shadowOf(game).getNextStartedActivity());
        // At age 16, after enterServer is submitted again, the player is a minor: 84 minutes give
        // no dialog, and the 85th starts one titled 游戏体验时间结束.
        VivoUnionSDK.age = 16;
        SDK.Get().user.submitUserInfo("enterServer", info);
        assertFalse(SDK.Get().addiction.IsAdult());
        ShadowLooper.idleMainLooper(84, TimeUnit.MINUTES);
        assertNull(shadowOf(game).getNextStartedActivity());
        ShadowLooper.idleMainLooper(1, TimeUnit.MINUTES);
        assertEquals("游戏体验时间结束", shadowOf(game).getNextStartedActivity().getStringExtra("title"));
    }

    @Test
    public void dialogShowsTextAndItsButtonExits() {
        // Starts the dialog directly with its three extras, without going through the SDK.
        Intent intent = new Intent(game, TextDialogActivity.class).putExtra("title", "T").putExtra("content", "C")
                .putExtra("isExit", true);
        Activity dialog = Robolectric.buildActivity(TextDialogActivity.class, intent).setup().get();
        assertEquals("T", ((TextView) dialog.findViewById(R.id.dialog_title)).getText().toString());
        assertEquals("C", ((TextView) dialog.findViewById(R.id.dialog_content)).getText().toString());
        // Clicking finishes the dialog, and because isExit is true the game's listener records
        // exit true.
        dialog.findViewById(R.id.dialog_button).performClick();
        assertTrue(dialog.isFinishing());
        assertEquals("exit true", last());
    }
}
