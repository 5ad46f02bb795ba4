/*
 * Connects the game's fusion layer to the VivoUnionSDK channel through one shared instance that
 * also serves as the activity, account and pay callback. Init copies configuration, registers
 * those callbacks and signals init completion. A channel login arrives in onVivoAccountLogin,
 * which stores the channel user id and name and reports them to the fusion backend, and later
 * requests reuse them. Pay first gets an order from the fusion backend through GetOrder, then
 * AgentPay signs the order fields and starts the channel payment, whose result returns through
 * onVivoPayResult as a numeric status. Each role report also queries real-name status, and
 * onlineTime reads the cached age and flag to enforce play-time limits.
 */
package com.jh.game.sdk;

import android.content.Intent;
import android.content.res.Configuration;
import android.util.Log;

import com.jh.game.addiction.AddictionApi;
import com.jh.game.sdk.activity.TextDialogActivity;
import com.jh.game.sdk.agent.bean.OrderBean;
import com.jh.game.sdk.agent.bean.RoleInfoBean;
import com.jh.game.sdk.agent.utils.VivoSign;
import com.jh.game.sdk.agent.utils.VivoSignUtils;
import com.jh.game.sdk.agent.utils.VivoUnionHelper;
import com.jh.game.sdk.data.JHUserInfo;
import com.jh.game.sdk.data.PayParams;
import com.jh.game.sdk.fusion.FusionInterface;
import com.jh.game.sdk.fusion.SDK;
import com.jh.game.sdk.plugin.IActivityCallback;
import com.jh.game.sdk.utils.SharedPreferencesUtil;
import com.vivo.unionsdk.open.ChannelInfoCallback;
import com.vivo.unionsdk.open.OrderResultInfo;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoPayCallback;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.open.VivoRealNameInfoCallback;
import com.vivo.unionsdk.open.VivoRoleInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>
 * 融合sdk
 * </P>
 * <p>
 * 游戏额外数据接口
 * 实名认证相关回调
 * 登录回调
 * 支付回调
 * </p>
 * <p>
 * 渠道信息回调
 * 切换账号监听
 * </p>
 */
public class FusionSDK extends FusionInterface implements IActivityCallback, VivoAccountCallback, VivoPayCallback {

    /**
     * Lazily created single instance. JHApplication, JHPay and JHAddiction all reach this class
     * through getInstance, so the fields below are state shared across those entry points.
     */
    private static FusionSDK instance;

    private FusionSDK() {
    }

    public static FusionSDK getInstance() {
        // Created on the first call, and every later call returns the same object.
        if (instance == null) {
            instance = new FusionSDK();
        }
        return instance;
    }

    /**
     * activity is copied from SDK.Get() first because SdkConfig.Init, the channel calls and
     * getHttp all receive it. Privacy consent is passed to the channel before the account callback
     * is registered.
     */
    @Override
    public void Init() {
        AppCode = SdkConfig.VIVO_APPID;
        this.activity = SDK.Get().activity;
        AppId = SdkConfig.JHAppId;
        OpenKey = SdkConfig.JHOpenKey;
        ProductNo = SdkConfig.JHProductNo;
        GameName = SdkConfig.GameName;
        SDK.Get().setActivityCallback(this);
        SdkConfig.Init(activity, SdkConfig.IsTest);
        VivoUnionSDK.onPrivacyAgreed(activity);
        VivoUnionSDK.registerAccountCallback(activity, this);
        // Device activation is reported once the config request finishes, whatever its status, and
        // the InitCallBack below does not wait for it.
        SdkConfig.getHttp(activity, new SdkConfig.InitListener() {
            @Override
            public void results(boolean status) {
                DeviceActivation(SdkConfig.ACTIONG_DEVICE_ACTIVE);
            }
        });
        SDK.Get().InitCallBack();
    }


    /**
     * The result arrives later through onVivoAccountLogin or onVivoAccountLoginCancel.
     */
    @Override
    public void Login() {
        VivoUnionSDK.login(activity);
    }

    /**
     * Only notifies the fusion layer, and no channel logout call is made here.
     */
    @Override
    public void Logout() {
        SDK.Get().LogoutCallBack();
    }

    @Override
    public void Exit() {
        // Only a confirmed exit is forwarded as ExitCallBack(true), and a cancel is only logged.
        VivoUnionSDK.exit(activity, new VivoExitCallback() {
            @Override
            public void onExitCancel() {
                Log.d("JH-Fusion-Exit", "取消退出");
            }

            @Override
            public void onExitConfirm() {
                Log.d("JH-Fusion-Exit", "确认退出");
                SDK.Get().ExitCallBack(true);
            }
        });
    }

    /**
     * Reads role data straight from the inherited UserInfo, so UserInfo must be non-null here.
     * Otherwise it follows the same steps as SubmitUserInfo.
     */
    @Override
    public void SubmitExtraData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", Uid);
        map.put("appId", AppId);
        map.put("channelId", "VIVO");
        map.put("serverId", "" + UserInfo.zoneid);
        map.put("serverName", UserInfo.zonename);
        map.put("roleId", "" + UserInfo.roleid);
        map.put("roleName", UserInfo.rolename);
        map.put("roleLevel", "" + UserInfo.rolelevel);
        map.put("vip", "" + UserInfo.vip);
        map.put("eventType", "" + UserInfo.type);
        // Sends the game-info event to the fusion backend through the inherited GetExtraData.
        GetExtraData(map, SdkConfig.ACTIONG_GAME_INFO);
        // Only the enterServer event also reports the role to the channel, and UserInfo.type must
        // be non-null for this comparison.
        if (UserInfo.type.equals("enterServer")) {
            VivoRoleInfo roleInfo = new VivoRoleInfo("" + UserInfo.roleid, "" + UserInfo.rolelevel, UserInfo.rolename, ""
                    + UserInfo.zoneid, UserInfo.zonename);
            VivoUnionSDK.reportRoleInfo(roleInfo);
        }
        // The real-name lookup runs on every report, and its result is cached on the singleton for
        // onlineTime.
        VivoUnionSDK.getRealNameInfo(activity, new VivoRealNameInfoCallback() {
            @Override
            public void onGetRealNameInfoSucc(boolean isRealName, int age) {
                Log.e("FusionSDK-RealName", "" + isRealName + "  " + age);
                // getInstance() is this same object, so these are the age and isRealName fields
                // that onlineTime later reads.
                getInstance().age = age;
                getInstance().isRealName = isRealName;
                // An unverified user goes to the addiction no-real-name path. A verified user
                // first gets an adult flag and then online checking with the stored fusion uid:
                // for example, age 17 gives setAdult(false) and age 18 gives setAdult(true).
                if (!isRealName) {
                    AddictionApi.getInstance().NoRealName(activity);
                } else {
                    //  按年龄标记是否成年，再交给防沉迷在线检测
                    if (age < 18) {
                        SDK.Get().addiction.setAdult(false);
                    } else {
                        SDK.Get().addiction.setAdult(true);
                    }
                    AddictionApi.getInstance().CheckOnline(activity, SdkConfig.JHAppId, getInstance().Uid, SDK.Get().addiction);
                }
            }

            @Override
            public void onGetRealNameInfoFailed() {
                Log.e("FusionSDK-RealName", "Failed");
                // A failed lookup is handled the same way as an unverified account.
                AddictionApi.getInstance().NoRealName(activity);
            }
        });

    }

    /**
     * Last role snapshot passed to SubmitUserInfo. Pay and getRoleInfoBean fall back to it when
     * UserInfo is null.
     */
    protected JHUserInfo info;

    /**
     * Same report and real-name flow as SubmitExtraData, but the role data comes from the given
     * JHUserInfo and the event from type, which must be non-null for the equals check.
     */
    @Override
    public void SubmitUserInfo(String type, JHUserInfo info) {
        // Stored first so that a later Pay can use it even without UserInfo.
        this.info = info;
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", Uid);
        map.put("appId", AppId);
        map.put("channelId", "VIVO");
        map.put("serverId", "" + info.getZoneId());
        map.put("serverName", info.getZoneName());
        map.put("roleId", info.getRoleId());
        map.put("roleName", info.getRoleName());
        map.put("roleLevel", info.getRoleLevel() + "");
        map.put("vip", "" + info.getVip());
        map.put("eventType", "" + type);
        Log.e("kk", map.toString());
        GetExtraData(map, SdkConfig.ACTIONG_GAME_INFO);
        if (type.equals("enterServer")) {
            VivoRoleInfo roleInfo = new VivoRoleInfo("" + info.getRoleId(), "" + info.getRoleLevel(), info.getRoleName(), "" + info.getZoneId(), info.getZoneName());
            VivoUnionSDK.reportRoleInfo(roleInfo);
        }
        VivoUnionSDK.getRealNameInfo(activity, new VivoRealNameInfoCallback() {
            @Override
            public void onGetRealNameInfoSucc(boolean isRealName, int age) {
                Log.e("FusionSDK-RealName", "" + isRealName + "  " + age);
                getInstance().age = age;
                getInstance().isRealName = isRealName;
                if (!isRealName) {
                    AddictionApi.getInstance().NoRealName(activity);
                } else {
                    //  按年龄标记是否成年，再交给防沉迷在线检测
                    if (age < 18) {
                        SDK.Get().addiction.setAdult(false);
                    } else {
                        SDK.Get().addiction.setAdult(true);
                    }
                    AddictionApi.getInstance().CheckOnline(activity, SdkConfig.JHAppId, getInstance().Uid, SDK.Get().addiction);
                }
            }

            @Override
            public void onGetRealNameInfoFailed() {
                Log.e("FusionSDK-RealName", "Failed");
                AddictionApi.getInstance().NoRealName(activity);
            }
        });
    }

    /**
     * Fills role fields into payParams, builds the order request and asks the fusion backend for
     * an order. On success the callback gets the order number, notify URL and key, and AgentPay
     * starts the channel payment.
     */
    @Override
    public void Pay(final PayParams payParams) {
        // When UserInfo is present, every role field is overwritten from it. Otherwise only the
        // party name and balance are filled from the stored info, and only if the caller left them
        // null.
        if (UserInfo != null) {
            payParams.setRoleId(UserInfo.roleid);
            payParams.setRoleLevel(UserInfo.rolelevel);
            payParams.setRoleName(UserInfo.rolename);
            payParams.setServerId("" + UserInfo.zoneid);
            payParams.setServerName(UserInfo.zonename);
            payParams.setVip("" + UserInfo.vip);
            payParams.setPartyName("" + UserInfo.partyname);
            payParams.setBalanceNumber("" + UserInfo.balancenum);
        } else {
            if (payParams.getPartyName() == null) {
                payParams.setPartyName(info.getPartyName());
            }

            if (payParams.getBalanceNumber() == null) {
                payParams.setBalanceNumber("" + info.getBalanceNumber());
            }
        }
        // Fourteen digits from year down to second, in the device's default time zone.
        String orderTime = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        JSONObject obj = new JSONObject();
        try {
            // AgentUid and AgentUserName hold whatever the last onVivoAccountLogin stored.
            obj.put("openUserId", AgentUid);
            obj.put("nickName", AgentUserName);
            obj.put("simpleCode", "VIVO");
            obj.put("version", "1.0.0");
            obj.put("reservedParams", "" + payParams.getExtension());
            obj.put("cpId", SdkConfig.VIVO_CPID);
            obj.put("orderTime", orderTime);
            obj.put("orderAmount", "" + payParams.getPrice());
            obj.put("signMethod", "MD5");
            obj.put("orderTitle", payParams.getProductName());
            obj.put("orderDesc", payParams.getProductName());
            obj.put("extInfo", "Payment3.0.1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The callback runs later, and the final payParams is captured so the result stays tied to
        // this purchase.
        this.GetOrder(obj, SdkConfig.ACTIONG_GETORDER, payParams, new PayCallBack() {
            @Override
            public void results(boolean status, JSONObject obj) {
                if (status) {
                    Log.d("JH-Fusion-pay", obj.toString());
                    String orderNo = obj.optString("orderNo");
                    String notifyUrl = obj.optString("notifyUrl");
                    String accessKey = obj.optString("accessKey");
                    {
                        // Stored before signing because getOrderBean reads the payParams field,
                        // not the local parameter.
                        FusionSDK.this.payParams = payParams;
                        // onVivoPayResult reports CPOrder and JHOrder, so they track only the most
                        // recent order.
                        CPOrder = payParams.getOrderID();
                        JHOrder = orderNo;
                        Log.d("JH-Sign", accessKey + "   " + VivoSign.getSignature(getOrderBean(notifyUrl)));
                        // The fusion order number becomes the channel's cp order number.
                        AgentPay(orderNo, notifyUrl, VivoSign.getSignature(getOrderBean(notifyUrl)), payParams);
                    }
                } else {
                    Log.d("JH-Fusion-pay", "融合下单失败");
                }
            }
        });
    }

    //  聚合生命周期
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Every IActivityCallback hook in this group only writes a log line, and
        // onConfigurationChanged is empty.
        Log.e("U8SDK-LifeCycle", "onActivityResult");
    }


    @Override
    public void onCreate() {
        Log.e("U8SDK-LifeCycle", "onCreate");
    }

    @Override
    public void onStart() {
        Log.e("U8SDK-LifeCycle", "onStart");
    }

    @Override
    public void onPause() {
        Log.e("U8SDK-LifeCycle", "onPause");
    }

    @Override
    public void onResume() {
        Log.e("U8SDK-LifeCycle", "onResume");
    }

    @Override
    public void onNewIntent(Intent intent) {
        Log.e("U8SDK-LifeCycle", "onNewIntent");
    }

    @Override
    public void onStop() {
        Log.e("U8SDK-LifeCycle", "onStop");
    }

    @Override
    public void onDestroy() {
        Log.e("U8SDK-LifeCycle", "onDestroy");
    }


    @Override
    public void onRestart() {
        Log.e("U8SDK-LifeCycle", "onRestart");

    }

    @Override
    public void onBackPressed() {
        Log.e("U8SDK-LifeCycle", "onBackPressed");

    }

    @Override
    public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        Log.e("U8SDK-LifeCycle", "onRequestPermissionResult");

    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {

    }


    /**
     * Channel user id and name, set only in onVivoAccountLogin. They are used for the login
     * report, the order request and the payment's ext uid.
     */
    private String AgentUid, AgentUserName;

    /**
     * Called from onVivoAccountLogin after both fields are set, and the response is handled inside
     * the inherited GetLogin.
     */
    private void FusionLogin() {
        //  向融合后台上报渠道登录信息
        HashMap<String, String> map = new HashMap<>();
        map.put("simpleCode", "VIVO");
        map.put("nickName", AgentUserName);
        map.put("openUserId", AgentUid);
        GetLogin(map, SdkConfig.ACTIONG_REPORTLOGIN);
    }

    /**
     * Builds the field map the channel expects, signs it with the app key, then builds VivoPayInfo
     * from the same values plus that signature.
     */
    private void AgentPay(String cpOrderNo, String notifyUrl, String sign, PayParams payParams) {
        //   聚合实际支付
        HashMap<String, String> map = new HashMap<>();
        map.put("signMethod", "MD5");
        // Init sets AppCode from SdkConfig.VIVO_APPID, so the map and the builder carry the same
        // app id.
        map.put("appId", SdkConfig.VIVO_APPID);
        map.put("cpOrderNumber", cpOrderNo);
        map.put("notifyUrl", notifyUrl);
        map.put("orderAmount", payParams.getPrice() + "");
        map.put("productName", payParams.getProductName());
        map.put("productDesc", payParams.getProductName());
        map.put("extInfo", "Payment3.0.1");
        map.put("balance", payParams.getBalanceNumber() + "");
        map.put("vip", payParams.getVip() + "");
        map.put("level", payParams.getRoleLevel() + "");
        map.put("party", payParams.getPartyName());
        map.put("roleId", payParams.getRoleId() + "");
        map.put("roleName", payParams.getRoleName());
        map.put("serverName", payParams.getServerName());
        // The signature is computed before it is added to the map, so it covers only the fields
        // above. The builder must carry identical values for the signature to match.
        String vivoSign = VivoSignUtils.getVivoSign(map, SdkConfig.VIVO_APPKEY);
        map.put("signature", vivoSign);
        //  对签名进行验证
        VivoSignUtils.verifySignature(map, SdkConfig.VIVO_APPKEY);
        VivoPayInfo vivoPayInfo = new VivoPayInfo.Builder()
                .setAppId(this.AppCode)
                .setCpOrderNo(cpOrderNo)
                .setExtInfo("Payment3.0.1")
                .setNotifyUrl(notifyUrl)
                .setOrderAmount(payParams.getPrice() + "")
                .setProductDesc(payParams.getProductName())
                .setProductName(payParams.getProductName())
                .setBalance(payParams.getBalanceNumber() + "")
                .setVipLevel(payParams.getVip() + "")
                .setRoleLevel(payParams.getRoleLevel() + "")
                .setParty(payParams.getPartyName())
                .setRoleId(payParams.getRoleId() + "")
                .setRoleName(payParams.getRoleName())
                .setServerName(payParams.getServerName())
                .setVivoSignature(vivoSign)
                .setExtUid(AgentUid)
                .build();
        Log.d("JH-Fusion-Sign", vivoPayInfo.toString());
        // this is the pay callback, so the outcome arrives in onVivoPayResult.
        VivoUnionSDK.payV2(activity, vivoPayInfo, this);
        this.payParams = payParams;
        {
            // Records the number and amount of the payment just launched.
            PayOrderNumber = cpOrderNo;
            OrderAmount = "" + payParams.getPrice();
        }
    }

    /**
     * Payment state shared by Pay, AgentPay, getOrderBean and onVivoPayResult, and each new Pay
     * overwrites it.
     */
    protected PayParams payParams;
    protected String JHOrder, CPOrder, PayOrderNumber, OrderAmount;
    /**
     * -1 means no real-name result yet, and the age > 0 check in onlineTime excludes it.
     */
    int age = -1;
    boolean isRealName = false;

    /**
     * Stores the channel identity before FusionLogin so that the report sends the new values.
     */
    @Override
    public void onVivoAccountLogin(String userName, String userId, String sessionId) {
        // 登录
        SharedPreferencesUtil sp = new SharedPreferencesUtil(activity);
        // Reads the value stored under this user id (0 if none) and only logs it.
        Log.e("FusionSDK", "" + sp.getLong(userId, 0) + "  " + System.currentTimeMillis());

        // 获取到广告id
        VivoUnionSDK.getChannelInfo(new ChannelInfoCallback() {
            @Override
            public void onReadResult(String channelInfo) {
                adId = channelInfo;
            }
        });

        AgentUserName = userName;
        AgentUid = userId;
        FusionLogin();
    }

    /**
     * Called through JHAddiction with the play time so far. It checks the cached real-name state
     * against a limit, re-queries the channel, and on confirmation opens TextDialogActivity with
     * isExit true. For example, time 90 with age 16 and isRealName true takes the first branch,
     * time 60 with isRealName false takes the second, and age -1 takes neither while verified.
     */
    public void onlineTime(final int time) {
        SharedPreferencesUtil sp = new SharedPreferencesUtil(activity);
        HashMap<String, Long> map = new HashMap<>();
        // Built up front but saved only when a trial ends, keyed by the channel uid with the
        // current time.
        map.put(AgentUid, System.currentTimeMillis());
        Log.e("FusionSDK-onlineTime", "" + time);
        // age > 0 keeps out the initial -1 and 0.
        if (time >= 85 && age < 18 && isRealName && age > 0) {
            //   十八岁以下用户游戏体验时长为1.5小时
            VivoUnionSDK.getRealNameInfo(activity, new VivoRealNameInfoCallback() {
                @Override
                public void onGetRealNameInfoSucc(boolean isRealName, int age) {
                    Log.e("FusionSDK-RealName", "" + isRealName + "  " + age);
                    // Refreshes the cache so later calls see the latest status.
                    getInstance().isRealName = isRealName;
                    getInstance().age = age;
                    // Re-checked because the status may have changed since it was cached.
                    if (age < 18 && isRealName) {
                        //   十八岁以下用户游戏体验时长为1.5小时
                        Intent intent = new Intent(activity, TextDialogActivity.class);
                        intent.putExtra("title", "游戏体验时间结束");
                        intent.putExtra("content", "尊敬的玩家，根据相关规定，未成年用户每天体验游戏时间不得超过1.5小时，您当前的体验时间已结束，请您尽快休息。");
                        intent.putExtra("isExit", true);
                        activity.startActivity(intent);
                    }
                }

                @Override
                public void onGetRealNameInfoFailed() {
                    Log.e("FusionSDK-RealName", "Failed");
                }
            });
        } else if (time >= 55 && !isRealName) {
            //   未实名认证用户1小时游戏体验时长，即退出游戏
            VivoUnionSDK.getRealNameInfo(activity, new VivoRealNameInfoCallback() {
                @Override
                public void onGetRealNameInfoSucc(boolean isRealName, int age) {
                    Log.e("FusionSDK-RealName", "" + isRealName + "  " + age);
                    getInstance().isRealName = isRealName;
                    getInstance().age = age;
                    if (!isRealName) {
                        // Saves the trial end time before showing the exit dialog.
                        sp.add(map);
                        Intent intent = new Intent(activity, TextDialogActivity.class);
                        intent.putExtra("title", "试玩结束");
                        intent.putExtra("content", "尊敬的玩家，根据相关规定，未实名认证的用户15天内只有1小时的游戏体验时间，您的游客试玩时间结束，您可以通过重新登录游戏来完成实名认证。");
                        intent.putExtra("isExit", true);
                        activity.startActivity(intent);
                    }
                }

                // Unlike the minor branch, a failed lookup here still ends the trial.
                @Override
                public void onGetRealNameInfoFailed() {
                    Log.e("FusionSDK-RealName", "Failed");
                    sp.add(map);
                    Intent intent = new Intent(activity, TextDialogActivity.class);
                    intent.putExtra("title", "试玩结束");
                    intent.putExtra("content", "尊敬的玩家，根据相关规定，未实名认证的用户15天内只有1小时的游戏体验时间，您的游客试玩时间结束，您可以通过重新登录游戏来完成实名认证。");
                    intent.putExtra("isExit", true);
                    activity.startActivity(intent);
                }
            });
        }
    }

    /**
     * A logout, including an account switch, and a cancelled login both start a new channel login
     * right away.
     */
    @Override
    public void onVivoAccountLogout(int code) {
        //  切换账号和退出游戏的回调
        Login();
    }

    @Override
    public void onVivoAccountLoginCancel() {
        Login();
    }

    //  支付回调
    @Override
    public void onVivoPayResult(int resultCode, OrderResultInfo orderResultInfo) {
        Log.d("JH-Fusion-AgentPay", resultCode + "  " + orderResultInfo.toString());
        // Maps channel codes to fusion statuses: 0 gives 0 (success), -1 gives 2 (cancel), -100
        // gives 3 (unknown), and any other code gives 1 (failure). Only a success reports order
        // completion with the transaction number.
        if (resultCode == 0) {
            VivoUnionHelper.reportOrderComplete(orderResultInfo.getTransNo());
            SDK.Get().PayCallBack(0, CPOrder, JHOrder, "支付成功");
        } else if (resultCode == -1) {
            SDK.Get().PayCallBack(2, CPOrder, JHOrder, "支付取消");
        } else if (resultCode == -100) {
            SDK.Get().PayCallBack(3, CPOrder, JHOrder, "支付结果未知");
        } else {
            SDK.Get().PayCallBack(1, CPOrder, JHOrder, "支付失败");
        }
    }


    /**
     * Amount and name come from the payParams field, the description falls back to the name when
     * null, and the order number comes from PayOrderNumber. The role data comes from
     * getRoleInfoBean.
     */
    public OrderBean getOrderBean(String notifyUrl) {
        String orderAmount = payParams.getPrice() + "";
        String productName = payParams.getProductName();
        String productDesc = payParams.getProductDesc();
        if (productDesc == null) productDesc = payParams.getProductName();
        return new OrderBean(PayOrderNumber, "", notifyUrl, orderAmount, productName, productDesc,
                getRoleInfoBean());
    }

    /**
     * Prefers UserInfo and falls back to the SubmitUserInfo snapshot. Values are passed in the
     * order balance, vip, level, party, role id, role name and zone name.
     */
    public RoleInfoBean getRoleInfoBean() {
        if (UserInfo != null) {
            return new RoleInfoBean(UserInfo.balancenum + "",
                    UserInfo.vip + "",
                    UserInfo.rolelevel + "",
                    UserInfo.partyname,
                    UserInfo.roleid + "",
                    UserInfo.rolename,
                    UserInfo.zonename);
        } else {
            return new RoleInfoBean(
                    info.getBalanceNumber() + "",
                    info.getVip() + "",
                    info.getRoleLevel() + "",
                    info.getPartyName(),
                    info.getRoleId() + "",
                    info.getRoleName(),
                    info.getZoneName());
        }
    }

    /**
     * Exposes the inherited fusion uid.
     */
    public String getUid() {
        return Uid;
    }
}
