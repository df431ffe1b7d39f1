/*
 * Bridges a web page hosted in a BridgeWebView to native app features. The constructor registers
 * one JS handler, "diagnosisAction", which parses the payload into a JsCallBean and dispatches on
 * its action string to helpers for key-value storage, device identifiers, dialogs, several ad
 * formats, app downloads and launches, login and payment, step counting and the DJXSdk drama
 * service. Each parsed bean is kept in mCallBeans under the CallBackFunction of its call, while
 * mJsCallBean holds only the latest one, so code that finishes later looks up its own call's bean
 * rather than the field. Most helpers answer through send, which adds the call's jsTag and
 * delivers the JSON on that call's callback through post; callJsBack and callJsBackError instead
 * push a message to the page's "getResult" handler without a pending request. initStep binds
 * StepService through conn, and the owner must call onDestroy to unbind it and destroy the web
 * view.
 */
package com.zensario.ahkh.manager;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.LifecycleOwner;

import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.PayTask;
import com.anythink.nativead.api.ATNativeView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.UriUtils;
import com.bytedance.sdk.djx.DJXDramaLog;
import com.bytedance.sdk.djx.DJXSdk;
import com.bytedance.sdk.djx.IDJXService;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXEpisodeStatus;
import com.bytedance.sdk.djx.model.DJXError;
import com.bytedance.sdk.djx.model.DJXLock;
import com.bytedance.sdk.djx.model.DJXOthers;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.czhj.sdk.common.ClientMetadata;
import com.github.gzuliyujiang.oaid.DeviceID;
import com.github.gzuliyujiang.oaid.DeviceIdentifier;
import com.github.gzuliyujiang.oaid.IGetter;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;
import com.hjq.http.EasyConfig;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.permissions.XXPermissions;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.dialogs.FullScreenDialog;
import com.kongzue.dialogx.dialogs.PopTip;
import com.kongzue.dialogx.dialogs.TipDialog;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.SendReqCallback;
import com.tencent.turingfd.sdk.tianyu.ITuringDeviceInfoProvider;
import com.tencent.turingfd.sdk.tianyu.ITuringPkgProvider;
import com.tencent.turingfd.sdk.tianyu.ITuringPrivacyPolicy;
import com.tencent.turingfd.sdk.tianyu.TuringSDK;
import com.zensario.ahkh.R;
import com.zensario.ahkh.aop.Permissions;
import com.zensario.ahkh.base.BaseDialog;
import com.zensario.ahkh.base.action.HandlerAction;
import com.zensario.ahkh.bean.AuthResult;
import com.zensario.ahkh.bean.JsCallAppPageBean;
import com.zensario.ahkh.bean.JsCallBean;
import com.zensario.ahkh.bean.RewardBean;
import com.zensario.ahkh.bean.SdkAppIdBean;
import com.zensario.ahkh.eggad.gromore.draw.TakuNative;
import com.zensario.ahkh.eggad.gromore.draw.ToBidNative;
import com.zensario.ahkh.eggad.gromore.feed.CsjFeedAdListener;
import com.zensario.ahkh.eggad.gromore.feed.CsjMediationFeed;
import com.zensario.ahkh.eggad.gromore.insert.CsjInsertAdListener;
import com.zensario.ahkh.eggad.gromore.insert.CsjMediationInsert;
import com.zensario.ahkh.eggad.gromore.insert.LoadTakuInsertListens;
import com.zensario.ahkh.eggad.gromore.insert.LoadToBidInsertListens;
import com.zensario.ahkh.eggad.gromore.insert.TakuTTInManagerHolder;
import com.zensario.ahkh.eggad.gromore.insert.ToBidInterstitial;
import com.zensario.ahkh.eggad.gromore.reward.CsjMediationReward;
import com.zensario.ahkh.eggad.gromore.reward.CsjRewardAdListener;
import com.zensario.ahkh.eggad.gromore.reward.TakuReward;
import com.zensario.ahkh.eggad.gromore.reward.TakuRewardAdListener;
import com.zensario.ahkh.eggad.gromore.reward.ToBidMediationReward;
import com.zensario.ahkh.eggad.gromore.reward.ToBidRewardAdListener;
import com.zensario.ahkh.eggad.gromore.splash.CsjMediationSplash;
import com.zensario.ahkh.eggad.gromore.splash.CsjSplashAdListener;
import com.zensario.ahkh.eggad.gromore.splash.LoadToBidSplashListens;
import com.zensario.ahkh.eggad.gromore.splash.TakuATSplashAd;
import com.zensario.ahkh.eggad.gromore.splash.ToBidSplash;
import com.zensario.ahkh.eggad.zyn.KhAdLoadListens;
import com.zensario.ahkh.eggad.zyn.ShowAdManager;
import com.zensario.ahkh.eggad.zyn.task.adbidding.AdBiddingBean;
import com.zensario.ahkh.eggad.zyn.task.adinit.AdInitTask;
import com.zensario.ahkh.eggad.zyn.task.adv.AdOther;
import com.zensario.ahkh.eggad.zyn.task.listener.SdkInitListener;
import com.zensario.ahkh.http.api.GetAddErrorApi;
import com.zensario.ahkh.http.api.GetOvvApi;
import com.zensario.ahkh.http.api.UpLoadApi;
import com.zensario.ahkh.http.model.HttpData;
import com.zensario.ahkh.other.AppConfig;
import com.zensario.ahkh.other.GlideEngine;
import com.zensario.ahkh.other.PackageUtils;
import com.zensario.ahkh.other.PermissionCallback;
import com.zensario.ahkh.step.UpdateUiCallBack;
import com.zensario.ahkh.step.service.StepService;
import com.zensario.ahkh.step.tool.StepCountModeDispatcher;
import com.zensario.ahkh.tool.um.Platform;
import com.zensario.ahkh.tool.um.UmClient;
import com.zensario.ahkh.tool.um.UmengLogin;
import com.zensario.ahkh.ui.activity.JsToActivity;
import com.zensario.ahkh.ui.activity.VideoNewActivity;
import com.zensario.ahkh.ui.dialog.DownLoadAppDialog;
import com.zensario.ahkh.ui.dialog.DownLoadLifeFileListener;
import com.zensario.ahkh.ui.dialog.DownLoadNewAppDialog;
import com.zensario.ahkh.ui.dialog.DownLoadOpenListener;
import com.zensario.ahkh.ui.dialog.FaceDialog;
import com.zensario.ahkh.ui.dialog.MessageDialog;
import com.zensario.ahkh.ui.dialog.PopPrivate;
import com.zensario.ahkh.ui.dialog.UpdateDialog;
import com.zensario.ahkh.ui.fragment.SpecificDramaPlayActivity;
import com.zensario.ahkh.widget.view.SmartTextView;
import com.zytip.infomercial.zy.adlistener.ZyGetAdListener;
import com.zytip.infomercial.zy.adlistener.ZyLoadAdListener;
import com.zytip.infomercial.zy.adlistener.ZyRewardBean;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.WeakHashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import timber.log.Timber;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Implements HandlerAction for its post method, which send and aliPay use to hand the callback
 * invocation off instead of running it on the thread that produced the result, such as the worker
 * threads of aliAuth and aliPay or an ad SDK callback.
 */
public final class JsCallBackManager  implements HandlerAction {
    /**
     * Used in both directions: registerHandler receives page calls on it, and callHandler pushes
     * results to the page's "getResult" handler; onDestroy destroys it last.
     */
    private final BridgeWebView mBridgeWebView;
    /**
     * Overwritten on every "diagnosisAction" call, including ones that later fail validation, so
     * it describes the current call only while the handler's switch runs synchronously; listeners,
     * dialogs and threads that answer later read mCallBeans instead. callJsBack and
     * callJsBackError take their default jsTag from it.
     */
    private JsCallBean mJsCallBean;
    /**
     * Weak keys let an entry disappear once nothing holds its CallBackFunction; the anonymous
     * listeners below capture function, which keeps the entry alive while an answer is pending.
     * The map is synchronized because aliAuth and aliPay read it on their own threads. send throws
     * a NullPointerException if the function has no entry.
     */
    private final Map<CallBackFunction, JsCallBean> mCallBeans = Collections.synchronizedMap(new WeakHashMap<>());//每次调用的参数，按它的回调存，异步回调不取后来调用的
    /**
     * Set in the "initStep" case just before initStep runs; both conn callbacks read its jsTag, so
     * a page that makes other calls before the service connects still gets the connection result
     * tagged for its initStep call.
     */
    private JsCallBean mStepCallBean;//初始化计步那次调用的参数
    private final Activity mActivity;
    private JsCallBackListener jsCallBackListener;
    /**
     * Null until onServiceConnected delivers the binder; stepCount reports "0" while it is null.
     */
    private StepService stepService;
    /**
     * Per-show reward marker: showRewardByAdStyle resets it to "", the reward callbacks write the
     * reward id (or "-2" when reading it throws), and the close callbacks derive showAdState from
     * it, 2 when non-blank and 3 when blank. Being one field, it is shared by any reward shows
     * that overlap.
     */
    private String transId;
    private String mCertifyId;//唯一标识
    private String pageKey;
    boolean isFirstIn;
    /**
     * Reports the StepService binding to the page as an unsolicited "initStep" push, initStepState
     * "1" on connect and "0" when the system reports the connection lost; bound in initStep and
     * unbound in onDestroy.
     */
    private final ServiceConnection conn = new ServiceConnection() {
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            // The cast holds only for the StepBinder that StepService returns when bound; any
            // other binder type throws ClassCastException here.
            stepService = ((StepService.StepBinder) iBinder).getService();
            Map<String, Object> data = new HashMap<>();
            data.put("action", "initStep");
            data.put("initStepState", "1");
            // Setting jsTag explicitly stops callJsBack from substituting the tag of whatever call
            // mJsCallBean holds by the time the service connects.
            data.put("jsTag", mStepCallBean.getJsTag());
            callJsBack(data);
            //设置步数监听回调
            stepService.registerCallback(new UpdateUiCallBack() {
                // The registered listener ignores every count it receives; the page reads steps by
                // polling with the "stepCount" action instead.
                @Override
                public void updateUi(int stepCount) {}
            });
        }
        // Android calls this when the service's process goes away, not after unbindService, so the
        // ordinary onDestroy path does not produce the "0" push.
        public void onServiceDisconnected(ComponentName componentName) {
            Map<String, Object> data = new HashMap<>();
            data.put("action", "initStep");
            data.put("initStepState", "0");
            data.put("jsTag", mStepCallBean.getJsTag());
            callJsBack(data);
        }
    };

    /**
     * Only wires up the bridge handler; callBackListener is kept for goHome, and activity must
     * also be a LifecycleOwner for the EasyHttp calls in showReward, showTakuError and putImage,
     * because they cast it.
     */
    public JsCallBackManager(Activity activity, BridgeWebView bridgeWebView, JsCallBackListener callBackListener) {
        jsCallBackListener = callBackListener;
        mActivity = activity;
        mBridgeWebView = bridgeWebView;
        // Single entry point for the page: data is a JSON object carrying at least an action
        // field, and function is the reply channel for this one call, handed on to the helper so
        // its answer reaches the matching JavaScript callback.
        bridgeWebView.registerHandler("diagnosisAction", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    Timber.d("JsCallBackManager json :" + data);
                    // Assigned to the field before any check so that callJsBackError can read its
                    // jsTag; Gson returns null for empty input, which the next check reports.
                    mJsCallBean = GsonFactory.getSingletonGson().fromJson(data, JsCallBean.class);
                    // Validation errors are pushed through callJsBackError to "getResult" rather
                    // than answered on function: 10001 when parsing yields null, 10002 when the
                    // action is missing.
                    if (mJsCallBean == null) {
                        callJsBackError("10001");
                        return;
                    }
                    if (mJsCallBean.getAction() == null) {
                        callJsBackError("10002");
                        return;
                    }
                    // Stored before dispatch because send looks up the jsTag here, and the async
                    // listeners read adTag, jsData, aliAuth and payInfo from this entry after
                    // mJsCallBean has moved on to later calls.
                    mCallBeans.put(function, mJsCallBean);

                    // Actions not listed fall to default and get no reply; several listed actions
                    // also send none, such as exitApp, reApp, the storage setters,
                    // openUrlToBrowser, openActivity and closePage.
                    switch (mJsCallBean.getAction()) {
                        // Kills the app through AppConfig; no reply is sent.
                        case "exitApp":
                            //退出APP
                            AppConfig.appKill();
                            break;
                        // Restarts through AppConfig; no reply is sent.
                        case "reApp":
                            //重启APP
                            AppConfig.appRestart();
                            break;
                        // Answers with version code, version name, package name and app name, all
                        // read from AppUtils.
                        case "getAppInfo": {
                            //APP 基础信息
                            Map<String, Object> map = new HashMap<>();
                            map.put("action", "getAppInfo");
                            map.put("appVersionCode", AppUtils.getAppVersionCode());
                            map.put("appVersionName", AppUtils.getAppVersionName());
                            map.put("appPackageName", AppUtils.getAppPackageName());
                            map.put("appName", AppUtils.getAppName());
                            send(map, function);
                            break;
                        }
                        // Clears through CacheDataManager with no reply; the break sits after the
                        // block, which ends the case the same way.
                        case "clearAllCache": {
                            //清除所用缓存
                            CacheDataManager.clearAllCache(mActivity);
                        }
                        break;
                        case "clearAllData": {
                            //清除所用数据
                            ActivityManager activityManager = (ActivityManager) mActivity.getSystemService(Context.ACTIVITY_SERVICE);
                            // clearApplicationUserData erases the app's own data and the system
                            // kills the process, so nothing after it, including a reply, can be
                            // expected to run; its boolean result is ignored.
                            activityManager.clearApplicationUserData();
                        }
                        break;
                        // Delegates to the listener given to the constructor; no reply.
                        case "goHome": {
                            //回到主页
                            goHome();
                        }
                        break;
                        // Shows UpdateDialog filled from the bean; the only reply comes from its
                        // close button, see doUpDataApp.
                        case "upApp": {
                            //安装更新界面
                            doUpDataApp(function);
                            break;

                        }

                        // A reply arrives only when the user confirms the privacy dialog.
                        case "privateDialog": {
                            //隐私弹窗
                            privateDialog(function);
                            break;
                        }
                        // The bean's data field holds a comma-separated list of permission names.
                        case "toPermissions": {
                            //获取权限
                            toPermissions(function);
                            break;
                        }
                        // Replies at once with cached identifiers; see getDevicesIds for when the
                        // OAID lookup starts.
                        case "getDeviceIds": {
                            //设备码ids
                            getDevicesIds(function);
                            break;
                        }
                        // Starts a new OAID lookup on every call; the reply does not wait for it.
                        case "getOaid": {
                            //oaid 匿名设备id
                            getDevOaid(function);
                            break;
                        }
                        // Single identifier from AppConfig, returned under the key
                        // "getUniqueDeviceId".
                        case "getUniqueDeviceId": {
                            //设备唯一码
                            Map<String, Object> map = new HashMap<>();
                            map.put("action", "getUniqueDeviceId");
                            map.put("getUniqueDeviceId", AppConfig.getUniqueDeviceId());
                            send(map, function);
                            break;
                        }
                        // Returns a cached id, or first queries the content provider of the app
                        // named by appPackName.
                        case "getBoxUniqueDeviceId": {
                            //获取盒子设备码
                            getBoxAppId(function);
                            break;
                        }
                        case "openBoxGetUniqueDeviceId": {
                            //打开盒子获取盒子id
                            String uri = "khzh://" + mJsCallBean.getAppPackName() + ":8888"
                                    + "/getid?appPacketName="+AppConfig.getPackageName();
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                            mActivity.startActivity(intent);
                            break;
                        }
                        // Older variant of the same launch: path "open", parameter packetname, and
                        // the own package taken from AppUtils rather than AppConfig.
                        case "openBoxGetUniqueDeviceIdOld": {
                            //打开盒子获取盒子id
                            String uri = "khzh://" + mJsCallBean.getAppPackName() + ":8888"
                                    + "/open?packetname=" + AppUtils.getAppPackageName();
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                            mActivity.startActivity(intent);
                            break;
                        }
                        // After storing, a key of user_token also refreshes EasyConfig's global
                        // "token" header from MMkvUserManager.getUserToken(), so later EasyHttp
                        // requests carry it; other keys leave the headers untouched.
                        case "setStringValue": {//保存字符串数值
                            MMkvManager.saveStringToJs(mJsCallBean.getKey(), mJsCallBean.getValueString());
                            if (StringUtils.equals(mJsCallBean.getKey(), "user_token")) {
                                EasyConfig.getInstance().addHeader("token", MMkvUserManager.getUserToken());
                            }
                            break;
                        }
                        // Returns the stored string under both action and key "getStringValue".
                        case "getStringValue": {
                            //获取字符串数值
                            Map<String, Object> map = new HashMap<>();
                            map.put("action", "getStringValue");
                            map.put("getStringValue", MMkvManager.getStringToJs(mJsCallBean.getKey()));
                            send(map, function);
                            break;
                        }
                        case "setIntValue": {
                            //设置int
                            MMkvManager.saveIntToJs(mJsCallBean.getKey(), mJsCallBean.getValueInt());
                            break;
                        }
                        // The reply reuses action and key "getStringValue", so the page reads the
                        // int under that name.
                        case "getIntValue": {
                            //获取int
                            Map<String, Object> map = new HashMap<>();
                            map.put("action", "getStringValue");
                            map.put("getStringValue", MMkvManager.getIntToJs(mJsCallBean.getKey()));
                            send(map, function);
                            break;
                        }

                        case "setBooleanValue": {
                            //设置true false
                            MMkvManager.saveBooleanToJs(mJsCallBean.getKey(), mJsCallBean.isValueBoolean());
                            break;
                        }
                        // Like getIntValue, the boolean arrives under action and key
                        // "getStringValue".
                        case "getBooleanValue": {
                            //获取是true false
                            Map<String, Object> map = new HashMap<>();
                            map.put("action", "getStringValue");
                            map.put("getStringValue", MMkvManager.getBooleanToJs(mJsCallBean.getKey()));
                            send(map, function);
                            break;
                        }
                        // Removes the key from storage; no reply.
                        case "delKeyToValue": {
                            //删除key
                            MMkvManager.delMmkvToJs(mJsCallBean.getKey());
                            break;
                        }

                        // Native MessageDialog built from the alert fields; see showDialogMsg.
                        case "showAlert": { //显示弹窗
                            showAlert(function);
                            break;

                        }
                        // Full-screen dialog with two buttons and a native ad; its button replies
                        // use action "showAlert".
                        case "showAdAlert": { //显示金刚位弹窗
                            showAdAlert(function);
                            break;

                        }
                        // Generic ad through ShowAdManager; replies only on error or close.
                        case "showAds": { //广告
                            showAds(function);
                            break;

                        }
                        // Splash ad; the network is chosen from the stored app id configuration.
                        case "showSplash": { //开屏
                            showSplash(function);
                            break;

                        }
                        // Reward ad shown after a server lookup of the ad slot; see showReward.
                        case "showReward": { //激励
                            showReward(function);
                            break;
                        }
                        case "showInterstitial": { //插屏
                            showInterstitial(function);
                            break;
                        }
                        case "openAppToPacketName": { //打开应用
                            openAppToPacketName(function);
                            break;
                        }
                        // Clears the stored user and restarts the app; no reply.
                        case "loginOut": { //退出登陆
                            MMkvUserManager.clearUser();
                            AppConfig.appRestart();
                            break;
                        }
                        // Screenshot of the activity saved to the album.
                        case "saveScreenShot": { //截图保存
                            saveScreenShot(function);
                            break;
                        }

                        // Any URL the page supplies is opened by whichever app handles ACTION_VIEW
                        // for it; a null URL or no handler throws, and the outer catch turns that
                        // into 10003.
                        case "openUrlToBrowser": {
                            //调用浏览器打开网址
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(mJsCallBean.getUrl()));
                            mActivity.startActivity(intent);
                            break;
                        }

                        // Opens JsToActivity with the bean's class name, title, id and title flag;
                        // the one substitution happens when either this app's package or the
                        // stored box package equals the fixed package name below and className is
                        // "AdPageFragment", in which case "AdPageBoxFragment" is passed instead.
                        case "openActivity": {
                            //打开activity
                            if (AppUtils.getAppPackageName().equals("com.huiyun.baohe") || MMkvManager.getBoxAppPacketName().equals("com.huiyun.baohe")) {
                                if (StringUtils.equals("AdPageFragment", mJsCallBean.getClassName())) {
                                    //盒子
                                    JsToActivity.start(mActivity, "AdPageBoxFragment", mJsCallBean.getShowName(), mJsCallBean.getClassId(), mJsCallBean.isShowTitle());
                                } else {
                                    JsToActivity.start(mActivity, mJsCallBean.getClassName(), mJsCallBean.getShowName(), mJsCallBean.getClassId(), mJsCallBean.isShowTitle());
                                }
                            } else {
                                JsToActivity.start(mActivity, mJsCallBean.getClassName(), mJsCallBean.getShowName(), mJsCallBean.getClassId(), mJsCallBean.isShowTitle());
                            }
                            break;
                        }

                        // Started through ActivityUtils rather than mActivity; no reply.
                        case "openVideoActivity": {
                            //打开视频页
                            ActivityUtils.startActivity(VideoNewActivity.class);
                            break;
                        }
                        // Single image pick, then compression and upload before the reply.
                        case "openImagePicker": {
                            //选择图片
                            openImagePicker(function);
                            break;
                        }
                        // checkInstallAppList is a JSON array of JsCallAppPageBean entries.
                        case "checkAppsIsInstall": {
                            //检测应用是否安装
                            checkAppsIsInstall(function);
                            break;
                        }
                        // Installs the file found at the download path for downloadName; the
                        // package name is not used, and no reply is sent.
                        case "installAppByPacketName": {
                            //安装应用
                            AppUtils.installApp(AppConfig.getDownloadPath(mJsCallBean.getDownloadName()));
                            break;
                        }
                        // Single-file download dialog; see downloadApp.
                        case "downloadApp": {
                            //下载新版本 APP
                            downloadApp(function);
                            break;

                        }
                        // Multi-file download dialog built from downLoadList.
                        case "allDownloadApp": {
                            //下载新版本 APP
                            downloadAllAppNew(function);
                            break;

                        }
                        // Checks only whether the downloaded file exists.
                        case "isAppDownloadComplete": {
                            //应用是否下载完成
                            isAppDownloadComplete(function);
                            break;
                        }
                        // Runs the Alipay authorization on a worker thread.
                        case "aliAuth": {
                            //支付宝授权
                            aliAuth(function);
                            break;
                        }

                        // WeChat login through UmClient.
                        case "wxAuth": {
                            //微信授权
                            wxAuth(function);
                            break;
                        }
                        // Opens the box app's login deep link; no reply.
                        case "openBoxApp": {
                            //打开盒子
                            openBoxApp();
                            break;
                        }
                        // Launches a URI assembled from bean fields; no reply.
                        case "openAppPage": {
                            //到定制页面
                            openAppToPage();
                            break;
                        }
                        case "sendMaiDian": {
                            //发送埋点
                            sendMaiDian(function);
                            break;
                        }
                        // Sensor support check through StepCountModeDispatcher.
                        case "isSupportStepCountSensor": {
                            //是否支持计步
                            doSupportStepCountSensor(function);
                            break;
                        }
                        // Polls the bound StepService for its count.
                        case "stepCount": {
                            //查询步数
                            stepCount(function);
                            break;
                        }
                        case "initStep": {
                            //初始化步数
                            mStepCallBean = mJsCallBean;
                            initStep();
                            break;
                        }
                        // Finishes the hosting activity; no reply.
                        case "closePage": {
                            mActivity.finish();
                            break;
                        }
                        // Passes the drama JSON string straight to SpecificDramaPlayActivity; no
                        // reply.
                        case "joinCsjDramaPlay": {
                            //进入穿山甲播放器中
                            SpecificDramaPlayActivity.start(mActivity, mJsCallBean.getCsjDramaJson());
                            break;
                        }
                        // The csj actions from here on forward bean fields to DJXSdk.service() and
                        // answer with JSON of the SDK's result or error.
                        case "csjVerifyDramaParams": {
                            //进入穿山甲播放器验证
                            csjVerifyDramaParams(function);
                            break;
                        }
                        case "csjRequestAllDramaByRecommend": {
                            //进入穿山甲播放剧根据推荐
                            csjRequestAllDramaByRecommend(function);
                            break;
                        }
                        case "csjRequestAllDrama": {
                            //进入穿山甲播放剧
                            csjRequestAllDrama(function);
                            break;
                        }
                        case "csjRequestDrama": {
                            //进入穿山甲播放剧根据ID列表
                            csjRequestDrama(function);
                            break;
                        }
                        case "csjRequestDramaByCategory": {
                            //进入穿山甲播放剧根据分类名称
                            csjRequestDramaByCategory(function);
                            break;
                        }
                        case "csjRequestDramaCategoryList": {
                            //进入穿山甲播放剧根据分类名称列表
                            csjRequestDramaCategoryList(function);
                            break;
                        }
                        case "csjSearchDrama": {
                            //搜索剧
                            csjSearchDrama(function);
                            break;
                        }
                        case "csjGetDramaHistory": {
                            csjGetDramaHistory(function);
                            break;
                        }
                        // Takes no callback, so the page gets no answer.
                        case "csjUploadDramaHomeLog": {
                            //上传剧日志类型
                            csjUploadDramaHomeLog();
                            break;
                        }
                        case "csjClearDramaHistory": {
                            csjClearDramaHistory(function);
                            break;
                        }
                        case "csjLikeEpisode": {
                            csjLikeEpisode(function);
                            break;
                        }
                        case "csjFlavorDrama": {
                            csjFlavorDrama(function);
                            break;
                        }
                        case "csjGetFlavorDramaList": {
                            csjGetFavorList(function);
                            break;
                        }
                        case "csjGetEpisodesStatus": {
                            csjGetEpisodesStatus(function);
                            break;
                        }
                        // Initializes ad, analytics and risk SDKs; the outcome is both replied and
                        // pushed to "getResult".
                        case "initSdks": {
                            initAds(function);
                            break;
                        }
                        // Logs the package first; a blank name returns from the handler, which
                        // ends this call just as break would, otherwise AppUtils starts the system
                        // uninstall flow without a reply.
                        case "uninstallApp": {
                            Timber.d("卸载包名：" + mJsCallBean.getAppPackName());
                            if (StringUtils.isSpace(mJsCallBean.getAppPackName())) {
                                return;
                            }
                            AppUtils.uninstallApp(mJsCallBean.getAppPackName());
                            break;
                        }
                        // Replies only whether WeChat accepted the request, not the payment
                        // outcome.
                        case "wxPay": {
                            wxPay(function);
                            break;
                        }
                        // Merchant transfer request through the WeChat business view.
                        case "wxAuthPay": {
                            wxAuthPay(function);
                            break;
                        }
                        // The reply is the raw Alipay result map, sent without jsTag.
                        case "aliPay": {
                            aliPay(function);
                            break;
                        }

                        default:
                            break;
                    }

                } catch (Exception e) {
                    // Catches only what is thrown while the handler runs synchronously, such as
                    // bad JSON, no activity for a launch, or a null field reached by a helper, and
                    // reports it as 10003 through "getResult"; exceptions inside later callbacks
                    // do not come back here.
                    callJsBackError("10003");
                }
            }
        });

    }

    /**
     * 设备码ids
     *
     * @param function 回调
     */
    private void getDevicesIds(CallBackFunction function) {
        // A lookup starts only when no OAID is cached; the reply below is built right after the
        // call and does not wait for IGetter, so unless the callback has already run it carries
        // the previously cached value, typically blank on the first call and filled on later ones.
        if (StringUtils.isTrimEmpty(MMkvUserManager.getUserOAID())) {
            try {
                DeviceID.getOAID(AppConfig.getApp(), new IGetter() {
                    @Override
                    public void onOAIDGetComplete(String result) {
                        MMkvUserManager.setUserOAID(result);
                    }

                    @Override
                    public void onOAIDGetError(Exception error) {
                        // Storing "" keeps the cache blank, so the next call retries the lookup.
                        MMkvUserManager.setUserOAID("");
                    }
                });

            } catch (Exception exception) {
                // A synchronous failure of getOAID is treated the same as an error callback.
                MMkvUserManager.setUserOAID("");
            }
        }
        // Four identifiers: the unique device id and Android id from AppConfig, and the OAID and
        // pid from MMkvUserManager.
        Map<String, Object> map = new HashMap<>();
        map.put("action", "getDeviceIds");
        map.put("getUniqueDeviceId", AppConfig.getUniqueDeviceId());
        map.put("getAndroidId", AppConfig.getAndroidId());
        map.put("getOaid", MMkvUserManager.getUserOAID());
        map.put("getPid", MMkvUserManager.getUserPid());
        send(map, function);
    }

    /**
     * 回到主页
     */
    private void goHome() {
        jsCallBackListener.goHome();
    }

    /**
     * 更新APP
     *
     * @param function 回调
     */
    private void doUpDataApp(CallBackFunction function) {
        // Only the close button (R.id.tv_update_close) is wired here; it answers "upApp" with
        // alertLeftClick "1" and alertRightClick "0" and dismisses the dialog, while downloading
        // and any other buttons are handled inside UpdateDialog without a reply from this class.
        UpdateDialog.Builder builder = new UpdateDialog.Builder(mActivity);
        builder.setVersionName(mJsCallBean.getDownVersionName())
                .setForceUpdate(mJsCallBean.getDownEnforce())
                .setUpdateLog(mJsCallBean.getDownLog())
                .setDownloadUrl(mJsCallBean.getDownloadUrl())
                .setOnClickListener(R.id.tv_update_close, new BaseDialog.OnClickListener<View>() {
                    @Override
                    public void onClick(BaseDialog dialog, View view) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("action", "upApp");
                        map.put("alertLeftClick", "1");
                        map.put("alertRightClick", "0");
                        send(map, function);
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * 人脸识别
     *
     * @param function 回调
     */
    private void faceDialog(CallBackFunction function) {
        new FaceDialog().show(mActivity, new FaceDialog.onPopListener() {
            @Override
            public void confirm(CustomDialog dialog) {
            }
        });
    }

    /**
     * 隐私弹窗
     *
     * @param function 回调
     */
    private void privateDialog(CallBackFunction function) {
        // PopPrivate's listener exposes only confirm, so the page hears back only after
        // confirmation, with privateDialog "1", and the dialog is then dismissed.
        new PopPrivate().show(mActivity, new PopPrivate.onPopListener() {
            @Override
            public void confirm(CustomDialog dialog) {
                Map<String, Object> map = new HashMap<>();
                map.put("action", "privateDialog");
                map.put("privateDialog", "1");
                send(map, function);
                dialog.dismiss();
            }
        });
    }

    /**
     * 判断权限
     *
     * @param function 回调
     */
    private void toPermissions(CallBackFunction function) {
        // XXPermissions is bound to mActivity; the request result arrives through the app's
        // PermissionCallback.
        XXPermissions permissions = XXPermissions.with(mActivity);
        // split keeps whitespace, so "a, b" yields "a" and " b"; a null data field throws here and
        // surfaces as 10003 through the handler's catch.
        permissions.permission(mJsCallBean.getData().split(","));
        permissions.request(new PermissionCallback() {
            // The granted names are sent as a JSON string nested inside the JSON reply, with
            // toAllGranted echoing the callback's flag.
            @Override
            public void onGranted(List<String> permissions, boolean allGranted) {
                Map<String, Object> map = new HashMap<>();
                map.put("action", "toPermissions");
                map.put("toPermissions", GsonFactory.getSingletonGson().toJson(permissions));
                map.put("toAllGranted", allGranted);
                send(map, function);
            }

            // Denial reports toAllGranted false whatever the second argument is.
            @Override
            public void onDenied(List<String> permissions, boolean allGranted) {
                Map<String, Object> map = new HashMap<>();
                map.put("action", "toPermissions");
                map.put("toPermissions", GsonFactory.getSingletonGson().toJson(permissions));
                map.put("toAllGranted", false);
                send(map, function);
            }
        });

    }

    /**
     * 获取匿名设备号
     *
     * @param function 回调
     */
    private void getDevOaid(CallBackFunction function) {
        // Unlike getDevicesIds this starts a lookup on every call, yet the reply still reads the
        // cache right away, so it reflects an earlier lookup unless the callback fired
        // synchronously.
        try {
            DeviceID.getOAID(AppConfig.getApp(), new IGetter() {
                @Override
                public void onOAIDGetComplete(String result) {
                    MMkvUserManager.setUserOAID(result);
                }

                @Override
                public void onOAIDGetError(Exception error) {
                    MMkvUserManager.setUserOAID("");
                }
            });

        } catch (Exception exception) {
            MMkvUserManager.setUserOAID("");
        }
        Map<String, Object> map = new HashMap<>();
        map.put("action", "getOaid");
        map.put("getOaid", MMkvUserManager.getUserOAID());
        send(map, function);
    }

    /**
     * 获取盒子的id
     *
     * @param function 回调
     */
    private void getBoxAppId(CallBackFunction function) {
        Map<String, Object> map = new HashMap<>();
        map.put("action", "getBoxUniqueDeviceId");

        // The box id is cached: once a non-blank value is stored the provider is not queried
        // again, while every failure stores "" so the next call retries.
        if (StringUtils.isTrimEmpty(MMkvUserManager.getBoxUniqueDeviceId())) {
            Uri childUri = Uri.parse("content://" + mJsCallBean.getAppPackName() + ".provider/sharedstring");
            Cursor cursor = null;
            try {
                // query throws SecurityException if the other app denies access; the catch below
                // turns that, and a missing shared_string column (getColumnIndex returns -1 and
                // getString then throws), into a blank cached id.
                cursor = mActivity.getContentResolver().query(childUri, null, null, null, null);
                if (cursor != null) {
                    // Only the first row's shared_string value is used; an empty result also
                    // stores "".
                    if (cursor.moveToFirst()) {
                        MMkvUserManager.setBoxUniqueDeviceId(cursor.getString(cursor.getColumnIndex("shared_string")));
                    } else {
                        MMkvUserManager.setBoxUniqueDeviceId("");
                    }
                } else {
                    MMkvUserManager.setBoxUniqueDeviceId("");
                }
            } catch (Exception exception) {
                MMkvUserManager.setBoxUniqueDeviceId("");
            } finally {
                // The finally block closes the cursor on every path, including the exception path.
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        map.put("getBoxUniqueDeviceId", MMkvUserManager.getBoxUniqueDeviceId());
        send(map, function);
    }

    /**
     * 通用弹窗
     *
     * @param function 回调
     */
    private void showAlert(CallBackFunction function) {
        showDialogMsg(function);
    }

    /**
     * 金刚位
     *
     * @param function 回调
     */
    private void showAdAlert(CallBackFunction function) {
        // onBind runs when the dialog builds its view, which may be after later bridge calls, so
        // the texts come from mCallBeans rather than mJsCallBean.
        FullScreenDialog.show(new OnBindView<FullScreenDialog>(R.layout.ad_show_msg) {

            @Override
            public void onBind(FullScreenDialog dialog, View v) {

                View selfRenderView = v.findViewById(R.id.native_selfrender_view_red);
                ATNativeView nativeAdView = v.findViewById(R.id.native_ad_view_top);
                FrameLayout adDialogShow = v.findViewById(R.id.adDialogShow);
                SmartTextView dialogCancel = v.findViewById(R.id.dialogCancel);
                AppCompatTextView dialogConfirm = v.findViewById(R.id.dialogConfirm);
                AppCompatTextView dialogMessage = v.findViewById(R.id.dialogMessage);

                ImageView close = v.findViewById(R.id.close);
                // The layout's close icon is hidden, leaving the two buttons as the way out of the
                // dialog.
                close.setVisibility(View.GONE);
                JsCallBean callBean = mCallBeans.get(function);

                // Each text replaces the layout's default only when non-blank;
                // StringUtils.isTrimEmpty treats null and whitespace-only strings as blank.
                if (callBean.getAlertMsg() != null && !StringUtils.isTrimEmpty(callBean.getAlertMsg())) {
                    //设置消息
                    dialogMessage.setText(callBean.getAlertMsg());
                }
                if (callBean.getAlertRightText() != null && !StringUtils.isTrimEmpty(callBean.getAlertRightText())) {
                    //右边按钮
                    dialogConfirm.setText(callBean.getAlertRightText());
                }
                if (callBean.getAlertLeftText() != null && !StringUtils.isTrimEmpty(callBean.getAlertLeftText())) {
                    //左边按钮
                    dialogCancel.setText(callBean.getAlertLeftText());
                }
                // Left button: alertLeftClick "1", alertRightClick "0", then dismiss; the right
                // button mirrors it with the flags swapped.
                dialogCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("action", "showAlert");
                        map.put("alertLeftClick", "1");
                        map.put("alertRightClick", "0");
                        send(map, function);
                        dialog.dismiss();

                    }
                });
                dialogConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("action", "showAlert");
                        map.put("alertLeftClick", "0");
                        map.put("alertRightClick", "1");
                        send(map, function);
                        dialog.dismiss();
                    }
                });
                // First ad request into adDialogShow through ShowAdManager with the configured
                // native ad id; every listener method is empty, so failures stay silent and the
                // dialog works without an ad.
                ShowAdManager.getInstance().loadAndShowAD(false, mActivity, MMkvManager.getAppIdConfig().getNativeAdId(), adDialogShow, true, false, null, new KhAdLoadListens() {
                    @Override
                    public void onError(int code, String msg) {
                    }

                    @Override
                    public void onAdClose(AdBiddingBean bean) {
                    }

                    @Override
                    public void success(Object object, int adSourceType) {

                    }
                });

                // Besides the request above, a second load is picked by getAppAdStyle: 0 runs the
                // three-step LoadZyAdManager chain into adDialogShow, 1 uses CsjMediationFeed into
                // adDialogShow, 2 ToBidNative into adDialogShow on the top activity, and 3
                // TakuNative into nativeAdView with selfRenderView; any other value adds nothing.
                if (MMkvManager.getAppIdConfig().getAppAdStyle() == 0) {
                    //住友量广告
                    LoadZyAdManager loadZyAdManager = new LoadZyAdManager();
                    // Each LoadZyAdManager step uses a new instance and starts only after the
                    // previous step's callLoadSuccess; a failure ends the chain without notice.
                    loadZyAdManager.setAdConfigFeed(mActivity, MMkvManager.getAppIdConfig().getNativeAdId(), new ZyLoadAdListener() {
                                @Override
                                public void callLoadSuccess() {
                                    LoadZyAdManager loadFeed = new LoadZyAdManager();
                                    loadFeed.loadFeed(mActivity, new ZyLoadAdListener() {
                                        @Override
                                        public void callLoadSuccess() {
                                            LoadZyAdManager loadAD = new LoadZyAdManager();
                                            loadAD.ShowFeed(mActivity, adDialogShow, new ZyGetAdListener() {
                                                @Override
                                                public void callShowFail(int errorCode, String errorMsg) {
                                                }

                                                @Override
                                                public void callLoadFail(int errorCode, String errorMsg) {
                                                }

                                                @Override
                                                public void callAdClose() {
                                                }
                                            });
                                        }
                                    });
                                }
                            }
                    );
                } else if (MMkvManager.getAppIdConfig().getAppAdStyle() == 1) {
                    //穿山甲广告
                    new CsjMediationFeed().createCsjFeedAuto(mActivity, MMkvManager.getAppIdConfig().getNativeAdId(), adDialogShow, new CsjFeedAdListener() {
                        @Override
                        public void onError(int errorCode, String errorMsg) {
                        }

                        @Override
                        public void onAdClose() {
                        }
                    });
                }else if(MMkvManager.getAppIdConfig().getAppAdStyle() ==2){

                    //ToBid广告
                    new ToBidNative().ToBidNativeAuto(ActivityUtils.getTopActivity(), MMkvManager.getAppIdConfig().getNativeAdId(),adDialogShow);
                }else if(MMkvManager.getAppIdConfig().getAppAdStyle() == 3){

                    //Taku广告
                    new TakuNative().loadAd(ActivityUtils.getTopActivity(), MMkvManager.getAppIdConfig().getNativeAdId(), nativeAdView,selfRenderView);
                }
            }
        });
    }



    /**
     * 对话框，通用弹窗
     *
     * @param function 回调
     */
    private void showDialogMsg(CallBackFunction function) {
        // Reads mJsCallBean while building, which is still this call's bean because showAlert runs
        // synchronously inside the handler; a blank left text passes null as the cancel label, and
        // cancelable comes from the bean.
        new MessageDialog.Builder(mActivity)
                .setMessage(mJsCallBean.getAlertMsg())
                .setConfirm(mJsCallBean.getAlertRightText())
                .setCancel(StringUtils.isTrimEmpty(mJsCallBean.getAlertLeftText()) ? null : mJsCallBean.getAlertLeftText())
                .setCancelable(mJsCallBean.isAlertCancelable())
                .setListener(new MessageDialog.OnListener() {
                    // Cancel answers alertLeftClick "1" and confirm answers alertRightClick "1";
                    // neither listener dismisses the dialog itself.
                    @Override
                    public void onCancel(BaseDialog dialog) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("action", "showAlert");
                        map.put("alertLeftClick", "1");
                        map.put("alertRightClick", "0");
                        send(map, function);
                    }

                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("action", "showAlert");
                        map.put("alertLeftClick", "0");
                        map.put("alertRightClick", "1");
                        send(map, function);
                    }
                })
                .show();
    }

    /**
     * 展示广告
     *
     * @param function 回调
     */
    private void showAds(CallBackFunction function) {
        // The container argument is null here, unlike showAdAlert; isShowAdReward is forwarded as
        // the first flag.
        ShowAdManager.getInstance().loadAndShowAD(mJsCallBean.isShowAdReward(), mActivity, mJsCallBean.getAdId(), null, false, false, null, new KhAdLoadListens() {
            @Override
            public void onError(int code, String msg) {
                // Failure replies showAdState 0 with the SDK's code and message and the call's
                // adTag.
                Timber.d("showAds onError");
                Map<String, Object> map = new HashMap<>();
                map.put("action", "showAds");
                map.put("showAdState", 0);
                map.put("adTag", mCallBeans.get(function).getAdTag());
                map.put("errorCode", code);
                map.put("errorMsg", msg);
                send(map, function);
            }

            @Override
            public void onAdClose(AdBiddingBean bean) {
                Timber.d("showAds onAdClose");
                Map<String, Object> map = new HashMap<>();
                map.put("action", "showAds");
                // Close replies showAdState 3 with the AdBiddingBean as a JSON string; success is
                // not reported.
                map.put("showAdState", 3);
                map.put("showAdData", GsonFactory.getSingletonGson().toJson(bean));
                map.put("adTag", mCallBeans.get(function).getAdTag());
                send(map, function);
            }

            @Override
            public void success(Object object, int adSourceType) {
            }
        });
    }

    /**
     * 展示开屏广告
     *
     * @param function 回调
     */
    private void showSplash(CallBackFunction function) {

        // The Taku-specific setting is checked first: getAppAdStyleTaku 1 uses Taku and 2 uses
        // ToBid whatever getAppAdStyle says; only for other values does getAppAdStyle choose 0 Zy,
        // 1 Csj, 2 ToBid or 3 Taku. Example: Taku setting 0 with style 1 takes the Csj branch;
        // Taku setting 2 with style 3 takes ToBid.
        if (MMkvManager.getAppIdConfig().getAppAdStyleTaku() == 1) {

            // A full-screen FrameLayout is laid over the activity's content through addContentView
            // so the Taku splash has a container; TakuATSplashAd receives it as its last argument.
            FrameLayout viewSplash = new FrameLayout(mActivity);
            // View.generateViewId yields an id that does not collide with the ids generated at
            // build time for R.id.
            viewSplash.setId(View.generateViewId());
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mActivity.addContentView(viewSplash, lp);

            //Taku开屏广告
            new TakuATSplashAd(mJsCallBean.getAdId(), new LoadToBidSplashListens() {
                @Override
                public void onShow() {
                    // On show the container is made visible and any WaitDialog is dismissed.
                    viewSplash.setVisibility(View.VISIBLE);
                    WaitDialog.dismiss();
                    Timber.d("LoadToBidSplashListens--onShow");

                }

                @Override
                public void onSuccess() {
                    Timber.d("LoadToBidSplashListens--onSuccess");
                    WaitDialog.dismiss();
                }

                @Override
                public void onClose() {
                    Timber.d("LoadToBidSplashListens--onClose");

                    // Close replies showAdState 3 without adTag; the failure reply below carries
                    // adTag along with the code and message.
                    Map<String, Object> map = new HashMap<>();
                    map.put("action", "showSplash");
                    map.put("showAdState", 3);
                    send(map, function);
                }

                @Override
                public void onFail(String errorCode, String msg) {
                    Timber.d("LoadToBidSplashListens--onFail");

                    Map<String, Object> map = new HashMap<>();
                    map.put("action", "showSplash");
                    map.put("showAdState", 0);
                    map.put("errorCode", errorCode);
                    map.put("errorMsg", msg);
                    map.put("adTag", mCallBeans.get(function).getAdTag());
                    send(map, function);
                }
            }, mActivity, viewSplash);

        } else if (MMkvManager.getAppIdConfig().getAppAdStyleTaku() == 2) {

            // In this ToBid branch the container is added and made visible on show, while
            // ToBidSplash is constructed with only the ad id and the listener.
            FrameLayout viewSplash = new FrameLayout(mActivity);
            viewSplash.setId(View.generateViewId());
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mActivity.addContentView(viewSplash, lp);


            //ToBid开屏广告
            new ToBidSplash(mJsCallBean.getAdId(), new LoadToBidSplashListens() {
                @Override
                public void onShow() {
                    viewSplash.setVisibility(View.VISIBLE);
                    WaitDialog.dismiss();
                }

                @Override
                public void onSuccess() {
                    WaitDialog.dismiss();
                }

                @Override
                public void onClose() {
                    Map<String, Object> map = new HashMap<>();
                    map.put("action", "showSplash");
                    map.put("showAdState", 3);
                    send(map, function);
                }

                @Override
                public void onFail(String errorCode, String msg) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("action", "showSplash");
                    map.put("showAdState", 0);
                    map.put("errorCode", errorCode);
                    map.put("errorMsg", msg);
                    map.put("adTag", mCallBeans.get(function).getAdTag());
                    send(map, function);
                }
            });
        } else if (MMkvManager.getAppIdConfig().getAppAdStyle() == 0) {

            //住友量广告
            LoadZyAdManager loadZyAdManager = new LoadZyAdManager();
            // Three chained LoadZyAdManager steps: configure with the ad id, load, then show; each
            // failure replies showAdState 0 with its code and message.
            loadZyAdManager.setAdConfigSplash(mActivity, mJsCallBean.getAdId(), new ZyLoadAdListener() {
                        @Override
                        public void callLoadSuccess() {
                            LoadZyAdManager loadFull = new LoadZyAdManager();
                            loadFull.loadSplash(mActivity, new ZyLoadAdListener() {
                                @Override
                                public void callLoadSuccess() {
                                    // The container is created only after both loads succeed, so
                                    // failures before that add nothing to the activity.
                                    FrameLayout viewSplash = new FrameLayout(mActivity);
                                    viewSplash.setVisibility(View.VISIBLE);
                                    // ClientMetadata.generateViewId supplies the id here instead
                                    // of View.generateViewId.
                                    viewSplash.setId(ClientMetadata.generateViewId());
                                    viewSplash.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                                    // addContentView applies its own layout params, which equal
                                    // the ones set just before.
                                    mActivity.addContentView(viewSplash, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

                                    LoadZyAdManager loadAD = new LoadZyAdManager();
                                    loadAD.ShowSplash(mActivity, viewSplash, new ZyGetAdListener() {
                                        @Override
                                        public void callShowFail(int errorCode, String errorMsg) {
                                            // Clearing children removes the ad content while the
                                            // empty container stays attached.
                                            viewSplash.removeAllViews();

                                            Map<String, Object> map = new HashMap<>();
                                            map.put("action", "showSplash");
                                            map.put("showAdState", 0);
                                            map.put("errorCode", errorCode);
                                            map.put("errorMsg", errorMsg);
                                            map.put("adTag", mCallBeans.get(function).getAdTag());
                                            send(map, function);
                                        }

                                        @Override
                                        public void callLoadFail(int errorCode, String errorMsg) {
                                            Map<String, Object> map = new HashMap<>();
                                            map.put("action", "showSplash");
                                            map.put("showAdState", 0);
                                            map.put("errorCode", errorCode);
                                            map.put("errorMsg", errorMsg);
                                            map.put("adTag", mCallBeans.get(function).getAdTag());
                                            send(map, function);
                                        }

                                        @Override
                                        public void callAdClose() {
                                            viewSplash.removeAllViews();

                                            Map<String, Object> map = new HashMap<>();
                                            map.put("action", "showSplash");
                                            map.put("showAdState", 3);
                                            send(map, function);
                                        }
                                    });

                                }

                                @Override
                                public void callLoadFail(int errorCode, String errorMsg) {
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("action", "showSplash");
                                    map.put("showAdState", 0);
                                    map.put("errorCode", errorCode);
                                    map.put("errorMsg", errorMsg);
                                    map.put("adTag", mCallBeans.get(function).getAdTag());
                                    send(map, function);
                                }
                            });
                        }

                        @Override
                        public void callLoadFail(int errorCode, String errorMsg) {
                            Map<String, Object> map = new HashMap<>();
                            map.put("action", "showSplash");
                            map.put("showAdState", 0);
                            map.put("errorCode", errorCode);
                            map.put("errorMsg", errorMsg);
                            map.put("adTag", mCallBeans.get(function).getAdTag());
                            send(map, function);
                        }
                    }
            );

        } else if (MMkvManager.getAppIdConfig().getAppAdStyle() == 1) {
            //穿山甲广告
            new CsjMediationSplash().createCsjSplash(mActivity, mJsCallBean.getAdId(), new CsjSplashAdListener() {

                // Csj: any close type reports showAdState 3; both load and render failures report
                // 0 with the SDK error's code and message.
                @Override
                public void onSplashAdClose(CSJSplashAd ad, int closeType) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("action", "showSplash");
                    map.put("showAdState", 3);
                    send(map, function);
                }

                @Override
                public void onSplashLoadFail(CSJAdError error) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("action", "showSplash");
                    map.put("showAdState", 0);
                    map.put("errorCode", error.getCode());
                    map.put("errorMsg", error.getMsg());
                    map.put("adTag", mCallBeans.get(function).getAdTag());
                    send(map, function);
                }

                @Override
                public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("action", "showSplash");
                    map.put("showAdState", 0);
                    map.put("errorCode", error.getCode());
                    map.put("errorMsg", error.getMsg());
                    map.put("adTag", mCallBeans.get(function).getAdTag());
                    send(map, function);
                }

                // Render success sends nothing; the page waits for close or failure.
                @Override
                public void onSplashRenderSuccess(CSJSplashAd ad) {
                }

            });
        } else if (MMkvManager.getAppIdConfig().getAppAdStyle() == 2) {
            //ToBid 开屏广告
            new ToBidSplash(mJsCallBean.getAdId(), new LoadToBidSplashListens() {

                // ToBid reached through getAppAdStyle: no container, and onShow and onSuccess do
                // nothing, not even dismissing a WaitDialog.
                @Override
                public void onShow() {
                }

                @Override
                public void onSuccess() {

                }

                @Override
                public void onClose() {
                    Map<String, Object> map = new HashMap<>();
                    map.put("action", "showSplash");
                    map.put("showAdState", 3);
                    send(map, function);
                }

                @Override
                public void onFail(String errorCode, String msg) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("action", "showSplash");
                    map.put("showAdState", 0);
                    map.put("errorCode", errorCode);
                    map.put("errorMsg", msg);
                    map.put("adTag", mCallBeans.get(function).getAdTag());
                    send(map, function);
                }
            });
        } else if (MMkvManager.getAppIdConfig().getAppAdStyle() == 3) {
            // Same Taku flow as the first branch, reached when the Taku setting is neither 1 nor 2
            // and getAppAdStyle is 3.
            FrameLayout viewSplash = new FrameLayout(mActivity);
            viewSplash.setId(View.generateViewId());
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mActivity.addContentView(viewSplash, lp);

            //Taku开屏广告
            new TakuATSplashAd(mJsCallBean.getAdId(), new LoadToBidSplashListens() {
                @Override
                public void onShow() {
                    viewSplash.setVisibility(View.VISIBLE);
                    WaitDialog.dismiss();
                    Timber.d("LoadToBidSplashListens--onShow");
                }

                @Override
                public void onSuccess() {
                    Timber.d("LoadToBidSplashListens--onSuccess");

                    WaitDialog.dismiss();
                }

                @Override
                public void onClose() {
                    Timber.d("LoadToBidSplashListens--onClose");

                    Map<String, Object> map = new HashMap<>();
                    map.put("action", "showSplash");
                    map.put("showAdState", 3);
                    send(map, function);
                }

                @Override
                public void onFail(String errorCode, String msg) {
                    Timber.d("LoadToBidSplashListens--onFail");
                    Map<String, Object> map = new HashMap<>();
                    map.put("action", "showSplash");
                    map.put("showAdState", 0);
                    map.put("errorCode", errorCode);
                    map.put("errorMsg", msg);
                    map.put("adTag", mCallBeans.get(function).getAdTag());
                    send(map, function);
                }
            }, mActivity,viewSplash);
        }
    }


    /**
     * 激励
     *
     * @param function 回调
     */
    private void showReward(CallBackFunction function) {

        // Asks the server through GetOvvApi, with the page's ad id and "1", for the slot to show;
        // the cast requires mActivity to be a LifecycleOwner.
        EasyHttp.post((LifecycleOwner) mActivity)
                .api(new GetOvvApi().setShowid(mJsCallBean.getAdId(), "1"))
                .request(new OnHttpListener<HttpData<GetOvvApi.Bean>>() {

                    @Override
                    public void onHttpSuccess(HttpData<GetOvvApi.Bean> result) {
                        // A usable response needs a non-empty guanggaoweiid; anything else replies
                        // showAdState 0 with errorCode "0".
                        if (result != null && result.getData() != null && !TextUtils.isEmpty(result.getData().getGuanggaoweiid())) {
                            showRewardByAdStyle(function, result.getData());
                        } else {
                            Map<String, Object> map = new HashMap<>();
                            map.put("action", "showReward");
                            map.put("showAdState", 0);
                            map.put("errorCode", "0");
                            map.put("errorMsg", "获取广告失败,获取数据异常");
                            map.put("adTag", mCallBeans.get(function).getAdTag());
                            send(map, function);
                        }
                    }

                    @Override
                    public void onHttpFail(Throwable throwable) {
                        // A network failure replies the same state with the exception's message.
                        Map<String, Object> map = new HashMap<>();
                        map.put("action", "showReward");
                        map.put("showAdState", 0);
                        map.put("errorCode", "0");
                        map.put("errorMsg", throwable.getMessage());
                        map.put("adTag", mCallBeans.get(function).getAdTag());
                        send(map, function);
                    }
                });
    }

    /**
     * 按广告类型展示激励广告
     *
     * @param function   回调
     * @param bidding 广告数据
     */
    private void showRewardByAdStyle(CallBackFunction function, GetOvvApi.Bean bidding) {
        // Cleared first so a reward id left from an earlier show cannot mark this one as rewarded.
        transId = "";
        // Extra data for the reward: AdOther.getExtra receives the user id and an AdBiddingBean
        // built from the slot id and key, plus the page's jsData when that is non-blank.
        String finalUserId;
        if (StringUtils.isTrimEmpty(mCallBeans.get(function).getJsData())) {
            finalUserId = AdOther.getExtra(MMkvUserManager.getUserId(), new AdBiddingBean(bidding.getGuanggaoweiid(), bidding.getKey()));
        } else {
            finalUserId = AdOther.getExtra(MMkvUserManager.getUserId(), new AdBiddingBean(bidding.getGuanggaoweiid(), bidding.getKey()), mCallBeans.get(function).getJsData());
        }
        // Unlike showSplash, only getAppAdStyle decides here: 0 Zy, 1 Csj, 2 ToBid, 3 Taku; any
        // other value shows nothing and sends no reply.
        if (MMkvManager.getAppIdConfig().getAppAdStyle() == 0) {
            //住友量激励
            LoadZyAdManager loadZyAdManager = new LoadZyAdManager();
            // The Zy chain is configured with slot id, extra data and key, then loaded, then shown
            // with the same extra data.
            loadZyAdManager.setAdConfigReward(mActivity, bidding.getGuanggaoweiid(), finalUserId, bidding.getKey(), new ZyLoadAdListener() {
                        @Override
                        public void callLoadSuccess() {
                            LoadZyAdManager loadFull = new LoadZyAdManager();
                            loadFull.loadReward(mActivity, new ZyLoadAdListener() {
                                @Override
                                public void callLoadSuccess() {
                                    LoadZyAdManager loadAD = new LoadZyAdManager();
                                    loadAD.ShowReward(mActivity, finalUserId, "", new ZyGetAdListener() {
                                        @Override
                                        public void callShowFail(int errorCode, String errorMsg) {
                                            Map<String, Object> map = new HashMap<>();
                                            map.put("action", "showReward");
                                            map.put("showAdState", 0);
                                            map.put("errorCode", errorCode);
                                            map.put("errorMsg", errorMsg);
                                            map.put("adTag", mCallBeans.get(function).getAdTag());
                                            send(map, function);
                                        }

                                        @Override
                                        public void callLoadFail(int errorCode, String errorMsg) {
                                            Map<String, Object> map = new HashMap<>();
                                            map.put("action", "showReward");
                                            map.put("showAdState", 0);
                                            map.put("errorCode", errorCode);
                                            map.put("errorMsg", errorMsg);
                                            map.put("adTag", mCallBeans.get(function).getAdTag());
                                            send(map, function);
                                        }

                                        @Override
                                        public void callAdClose() {
                                            Map<String, Object> map = new HashMap<>();
                                            map.put("action", "showReward");
                                            // Close is the single success reply: blank transId
                                            // gives showAdState 3, otherwise 2, and rewarded
                                            // carries transId either way. Example:
                                            // callRewardVerify stored "k1" gives state 2 with
                                            // rewarded "k1"; no verification gives state 3 with
                                            // rewarded "".
                                            if (StringUtils.isTrimEmpty(transId)) {
                                                //只看视频
                                                map.put("showAdState", 3);
                                            } else {
                                                //视频完播
                                                map.put("showAdState", 2);
                                            }
                                            map.put("rewarded", transId);
                                            map.put("adTag", mCallBeans.get(function).getAdTag());
                                            send(map, function);
                                        }

                                        // Runs before close when the reward is verified and stores
                                        // the bean's key as transId.
                                        @Override
                                        public void callRewardVerify(ZyRewardBean zyRewardBean) {
                                            //住友量激励
                                            transId = zyRewardBean.getKey();
                                        }
                                    });
                                }

                                @Override
                                public void callLoadFail(int errorCode, String errorMsg) {
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("action", "showReward");
                                    map.put("showAdState", 0);
                                    map.put("errorCode", errorCode);
                                    map.put("errorMsg", errorMsg);
                                    map.put("adTag", mCallBeans.get(function).getAdTag());
                                    send(map, function);
                                }
                            });
                        }

                        @Override
                        public void callLoadFail(int errorCode, String errorMsg) {
                            Map<String, Object> map = new HashMap<>();
                            map.put("action", "showReward");
                            map.put("showAdState", 0);
                            map.put("errorCode", errorCode);
                            map.put("errorMsg", errorMsg);
                            map.put("adTag", mCallBeans.get(function).getAdTag());
                            send(map, function);
                        }
                    }
            );
        } else if (MMkvManager.getAppIdConfig().getAppAdStyle() == 1) {
            //穿山甲激励
            new CsjMediationReward().createCsjReward(mActivity, bidding.getGuanggaoweiid(), finalUserId, new CsjRewardAdListener() {
                @Override
                public void onAdShow() {
                }

                // Csj reports the reward through a Bundle; the close callback below applies the
                // same transId rule as the Zy branch.
                @Override
                public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle bundle) {
                    // An invalid reward leaves transId "", so close reports state 3.
                    if (!isRewardValid) {
                        //奖励无效，只算看了视频
                        return;
                    }
                    // getString returns null for a missing key, which isTrimEmpty treats as blank,
                    // giving state 3; a null bundle throws and "-2" is stored, so close reports
                    // state 2 with rewarded "-2".
                    try {
                        transId = bundle.getString("transId");
                    } catch (Exception exception) {
                        transId = "-2";
                    }
                }

                @Override
                public void onAdClose() {
                    Map<String, Object> map = new HashMap<>();
                    map.put("action", "showReward");
                    if (StringUtils.isTrimEmpty(transId)) {
                        //只看视频
                        map.put("showAdState", 3);
                    } else {
                        //视频完播
                        map.put("showAdState", 2);
                    }
                    map.put("rewarded", transId);
                    map.put("adTag", mCallBeans.get(function).getAdTag());
                    send(map, function);
                }

                @Override
                public void onError(int code, String msg) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("action", "showReward");
                    map.put("showAdState", 0);
                    map.put("errorCode", code);
                    map.put("errorMsg", msg);
                    map.put("adTag", mCallBeans.get(function).getAdTag());
                    send(map, function);
                }

                // Playback failure replies state 0 with errorCode "0" and a fixed message.
                @Override
                public void onVideoError() {
                    Map<String, Object> map = new HashMap<>();
                    map.put("action", "showReward");
                    map.put("showAdState", 0);
                    map.put("errorCode", "0");
                    map.put("errorMsg", "播放失败");
                    map.put("adTag", mCallBeans.get(function).getAdTag());
                    send(map, function);
                }
            });
        } else if (MMkvManager.getAppIdConfig().getAppAdStyle() == 2) {
            //ToBid激励
            ToBidMediationReward toBidMediationReward = new ToBidMediationReward(mActivity, bidding.getGuanggaoweiid(), finalUserId, new ToBidRewardAdListener() {
                @Override
                public void onSuccess(RewardBean rewardBean) {
                    // An exception while reading the reward bean stores "-2", which counts as
                    // rewarded at close.
                    try {
                        transId = rewardBean.getTransIdRewarded();
                    } catch (Exception exception) {
                        transId = "-2";
                    }
                }

                @Override
                public void onShow() {
                    //广告已展示
                }

                @Override
                public void onClose() {
                    Map<String, Object> map = new HashMap<>();
                    map.put("action", "showReward");
                    if (StringUtils.isTrimEmpty(transId)) {
                        //只看视频
                        map.put("showAdState", 3);
                    } else {
                        //视频完播
                        map.put("showAdState", 2);
                    }
                    map.put("rewarded", transId);
                    map.put("adTag", mCallBeans.get(function).getAdTag());
                    send(map, function);
                }

                // Failure shows a toast to the user and replies state 0 with errorCode "-1".
                @Override
                public void onFail(String errorMsg) {
                    PopTip.show(errorMsg + "加载失败!");
                    Map<String, Object> map = new HashMap<>();
                    map.put("action", "showReward");
                    map.put("showAdState", 0);
                    map.put("errorCode", "-1");
                    map.put("errorMsg", errorMsg);
                    map.put("adTag", mCallBeans.get(function).getAdTag());
                    send(map, function);
                }
            });
        } else if (MMkvManager.getAppIdConfig().getAppAdStyle() == 3) {
            //Taku激励
            TakuReward takuReward = new TakuReward(mActivity, finalUserId, bidding.getGuanggaoweiid(), new TakuRewardAdListener() {
                @Override
                public void onSuccess(RewardBean rewardBean) {
                    try {
                        transId = rewardBean.getTransIdRewarded();
                    } catch (Exception exception) {
                        transId = "-2";
                    }
                }

                // onShow dismisses any WaitDialog once the ad is on screen.
                @Override
                public void onShow() {
                    //广告已展示
                    WaitDialog.dismiss();
                }

                @Override
                public void onClose() {
                    Map<String, Object> map = new HashMap<>();
                    map.put("action", "showReward");
                    if (StringUtils.isTrimEmpty(transId)) {
                        //只看视频
                        map.put("showAdState", 3);
                    } else {
                        //视频完播
                        map.put("showAdState", 2);
                    }
                    map.put("rewarded", transId);
                    map.put("adTag", mCallBeans.get(function).getAdTag());
                    send(map, function);
                }

                @Override
                public void onFail(String adName, String errorMsg) {
                    // On failure the user sees a toast, the slot key and error go to the server
                    // through showTakuError, and the reply carries adName as errorMsg rather than
                    // the SDK message.
                    PopTip.show(adName + "加载失败!");
                    //log
                    showTakuError(bidding.getKey(), errorMsg);

                    Map<String, Object> map = new HashMap<>();
                    map.put("action", "showReward");
                    map.put("showAdState", 0);
                    map.put("errorCode", "-1");
                    map.put("errorMsg", adName);
                    map.put("adTag", mCallBeans.get(function).getAdTag());
                    send(map, function);
                }
            });
        }
    }

    /**
     * 记录错误日志
     *
     * @param adKey    广告key
     * @param errorMsg 错误信息
     */
    private void showTakuError(String adKey, String errorMsg) {
        // Fire-and-forget report: both outcomes are ignored, so a logging failure never reaches
        // the page.
        EasyHttp.post((LifecycleOwner) mActivity)
                .api(new GetAddErrorApi().setError(adKey, errorMsg))
                .request(new OnHttpListener<HttpData<GetAddErrorApi.Bean>>() {
                    @Override
                    public void onHttpSuccess(HttpData<GetAddErrorApi.Bean> data) {

                    }

                    @Override
                    public void onHttpFail(Throwable throwable) {

                    }
                });
    }

    /**
     * 插屏
     *
     * @param function 回调
     */
    private void showInterstitial(CallBackFunction function) {
        // As in showRewardByAdStyle, only getAppAdStyle picks the network (0 Zy, 1 Csj, 2 ToBid, 3
        // Taku) and other values send nothing; every reply here, close included, carries adTag.
        if (MMkvManager.getAppIdConfig().getAppAdStyle() == 0) {
            //住友量插屏
            LoadZyAdManager loadZyAdManager = new LoadZyAdManager();
            // Zy: configure, load and show in three chained steps, each new LoadZyAdManager
            // starting only after the previous success.
            loadZyAdManager.setAdConfigInsert(mActivity, mJsCallBean.getAdId(), new ZyLoadAdListener() {
                        @Override
                        public void callLoadSuccess() {
                            LoadZyAdManager loadFull = new LoadZyAdManager();
                            loadFull.loadInsert(mActivity, new ZyLoadAdListener() {
                                @Override
                                public void callLoadSuccess() {
                                    LoadZyAdManager loadAD = new LoadZyAdManager();
                                    loadAD.ShowInsert(mActivity, new ZyGetAdListener() {
                                        @Override
                                        public void callShowFail(int errorCode, String errorMsg) {
                                            Map<String, Object> map = new HashMap<>();
                                            map.put("action", "showInterstitial");
                                            map.put("showAdState", 0);
                                            map.put("errorCode", errorCode);
                                            map.put("errorMsg", errorMsg);
                                            map.put("adTag", mCallBeans.get(function).getAdTag());
                                            send(map, function);
                                        }

                                        @Override
                                        public void callLoadFail(int errorCode, String errorMsg) {
                                            Map<String, Object> map = new HashMap<>();
                                            map.put("action", "showInterstitial");
                                            map.put("showAdState", 0);
                                            map.put("errorCode", errorCode);
                                            map.put("errorMsg", errorMsg);
                                            map.put("adTag", mCallBeans.get(function).getAdTag());
                                            send(map, function);
                                        }

                                        @Override
                                        public void callAdClose() {
                                            Map<String, Object> map = new HashMap<>();
                                            map.put("action", "showInterstitial");
                                            map.put("showAdState", 3);
                                            map.put("adTag", mCallBeans.get(function).getAdTag());
                                            send(map, function);
                                        }
                                    });
                                }

                                @Override
                                public void callLoadFail(int errorCode, String errorMsg) {
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("action", "showInterstitial");
                                    map.put("showAdState", 0);
                                    map.put("errorCode", errorCode);
                                    map.put("errorMsg", errorMsg);
                                    map.put("adTag", mCallBeans.get(function).getAdTag());
                                    send(map, function);
                                }
                            });
                        }

                        @Override
                        public void callLoadFail(int errorCode, String errorMsg) {
                            Map<String, Object> map = new HashMap<>();
                            map.put("action", "showInterstitial");
                            map.put("showAdState", 0);
                            map.put("errorCode", errorCode);
                            map.put("errorMsg", errorMsg);
                            map.put("adTag", mCallBeans.get(function).getAdTag());
                            send(map, function);
                        }
                    }
            );

        } else if (MMkvManager.getAppIdConfig().getAppAdStyle() == 1) {
            //穿山甲插屏
            new CsjMediationInsert().createCsjReward(mActivity, mJsCallBean.getAdId(), new CsjInsertAdListener() {
                // The Csj interstitial is created through CsjMediationInsert.createCsjReward; show
                // is not reported to the page.
                @Override
                public void onAdShow() {
                }

                @Override
                public void onAdClose() {
                    Map<String, Object> map = new HashMap<>();
                    map.put("action", "showInterstitial");
                    map.put("showAdState", 3);
                    map.put("adTag", mCallBeans.get(function).getAdTag());
                    send(map, function);
                }

                @Override
                public void onError(int code, String msg) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("action", "showInterstitial");
                    map.put("showAdState", 0);
                    map.put("errorCode", code);
                    map.put("errorMsg", msg);
                    map.put("adTag", mCallBeans.get(function).getAdTag());
                    send(map, function);
                }
            });

        } else if (MMkvManager.getAppIdConfig().getAppAdStyle() == 2) {
            //ToBid插屏
            ToBidInterstitial interstitial = new ToBidInterstitial(mJsCallBean.getAdId(), "", new LoadToBidInsertListens() {
                @Override
                public void onShow() {
                    Timber.d("tobid_insert code: onShow:");
                }

                @Override
                public void onSuccess() {
                    Timber.d("tobid_insert code: onSuccess:");
                }

                @Override
                public void onClose() {
                    Map<String, Object> map = new HashMap<>();
                    map.put("action", "showInterstitial");
                    map.put("showAdState", 3);
                    map.put("adTag", mCallBeans.get(function).getAdTag());
                    send(map, function);
                }

                @Override
                public void onFail(String errorMsg) {
                    Timber.d("tobid_insert code: msg:" + errorMsg);
                    Map<String, Object> map = new HashMap<>();
                    map.put("action", "showInterstitial");
                    map.put("showAdState", 0);
                    map.put("errorCode", "-1");
                    map.put("errorMsg", errorMsg);
                    map.put("adTag", mCallBeans.get(function).getAdTag());
                    send(map, function);
                }
            });
        } else if (MMkvManager.getAppIdConfig().getAppAdStyle() == 3) {
            //Taku插屏
            TakuTTInManagerHolder takuTTInManagerHolder = new TakuTTInManagerHolder(mActivity, mJsCallBean.getAdId(), new LoadTakuInsertListens() {
                @Override
                public void onShow() {
                    WaitDialog.dismiss();
                    Timber.d("taku_insert code: onShow:");
                }

                @Override
                public void onSuccess() {
                    Timber.d("taku_insert code: onSuccess:");
                }

                @Override
                public void onClose() {
                    Map<String, Object> map = new HashMap<>();
                    map.put("action", "showInterstitial");
                    map.put("showAdState", 3);
                    map.put("adTag", mCallBeans.get(function).getAdTag());
                    send(map, function);
                }

                @Override
                public void onFail(String errorMsg) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("action", "showInterstitial");
                    map.put("showAdState", 0);
                    map.put("errorCode", "-1");
                    map.put("errorMsg", errorMsg);
                    map.put("adTag", mCallBeans.get(function).getAdTag());
                    send(map, function);
                }
            });
        }
    }

    /**
     * 打开应用
     *
     * @param function 回调
     */
    private void openAppToPacketName(CallBackFunction function) {
        // getLaunchIntentForPackage returns null when the package is not installed or has no
        // launcher activity; the reply's callJsError is "1" after starting the app and "0"
        // otherwise, when the user also gets a toast.
        Intent resolveIntent = mActivity.getPackageManager().getLaunchIntentForPackage(mJsCallBean.getAppPackName());
        if (resolveIntent != null) {
            mActivity.startActivity(resolveIntent);
            Map<String, Object> map = new HashMap<>();
            map.put("action", "openAppToPacketName");
            map.put("callJsError", "1");
            send(map, function);
        } else {
            //打开失败，应用未安装
            PopTip.show("应用未安装");
            Map<String, Object> map = new HashMap<>();
            map.put("action", "openAppToPacketName");
            map.put("callJsError", "0");
            send(map, function);
        }
    }

    /**
     * 保存截图
     *
     * @param function 回调
     */
    private void saveScreenShot(CallBackFunction function) {
        try {
            // ScreenUtils captures the activity's window as a bitmap and ImageUtils writes it to
            // the album as JPEG; callJsError is "1" when a file comes back, and "0" when it is
            // null or anything throws.
            File saved = ImageUtils.save2Album(ScreenUtils.screenShot(mActivity), Bitmap.CompressFormat.JPEG);
            Map<String, Object> map = new HashMap<>();
            map.put("action", "saveScreenShot");
            map.put("callJsError", saved != null ? "1" : "0");
            send(map, function);
        } catch (Exception exception) {
            Map<String, Object> map = new HashMap<>();
            map.put("action", "saveScreenShot");
            map.put("callJsError", "0");
            send(map, function);
        }
    }

    /**
     * 调起选项图片
     *
     * @param function 回调
     */
    private void openImagePicker(CallBackFunction function) {
        // At most one image, with a camera entry in the grid; thumbnails load through GlideEngine.
        PictureSelector.create(mActivity)
                .openGallery(SelectMimeType.ofImage())
                .isDisplayCamera(true)
                .setMaxSelectNum(1)
                .setImageEngine(GlideEngine.createGlideEngine())//加载方式
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // An empty result or a null path returns without any reply.
                        if (result == null || result.isEmpty() || result.get(0).getPath() == null) {
                            return;
                        }
                        // The wait dialog stays up until putImage or a compression error shows a
                        // TipDialog.
                        WaitDialog.show("请等待");
                        zipPicture(result.get(0).getPath(), function);
                    }

                    @Override
                    public void onCancel() {
                        // Cancelling replies callJsError "0".
                        Map<String, Object> map = new HashMap<>();
                        map.put("action", "openImagePicker");
                        map.put("callJsError", "0");
                        send(map, function);
                    }
                });

    }

    /**
     * 回调检查应用是否安装
     *
     * @param function 回调
     */
    private void checkAppsIsInstall(CallBackFunction function) {
        Timber.d("checkAppsIsInstall");
        // A null or malformed checkInstallAppList makes fromJson return null or throw, and the
        // handler's catch then reports 10003.
        List<JsCallAppPageBean> appList = GsonFactory.getSingletonGson().fromJson(mJsCallBean.getCheckInstallAppList(), new TypeToken<List<JsCallAppPageBean>>() {
        }.getType());
        Timber.d("checkAppsIsInstall :" + appList.size());

        PackageManager pm = mActivity.getPackageManager();
        for (int i = 0; i < appList.size(); i++) {
            // isDownLoad is "1" when the file for appName exists at the download path, independent
            // of whether the app is installed.
            appList.get(i).setIsDownLoad(FileUtils.isFileExists(AppConfig.getDownloadPath(appList.get(i).getAppName())) ? "1" : "0");

            try {
                // getPackageInfo throws NameNotFoundException for a package that is not installed,
                // so the catch below is the usual not-installed path. Example: an installed entry
                // with versionName "2.1" and versionCode 21 becomes isInstall "1", "2.1", "21"; a
                // missing one becomes "0", "0", "0".
                PackageInfo info = pm.getPackageInfo(appList.get(i).getAppPackName(), 0);
                if (info != null) {
                    appList.get(i).setIsInstall("1");
                    appList.get(i).setAppVersionName(info.versionName);
                    appList.get(i).setAppVersionCode(info.versionCode+"");
                } else {
                    appList.get(i).setIsInstall("0");
                    appList.get(i).setAppVersionName("0");
                    appList.get(i).setAppVersionCode("0");
                }
            } catch (Exception ex) {
                appList.get(i).setIsInstall("0");
                appList.get(i).setAppVersionName("0");
                appList.get(i).setAppVersionCode("0");
            }
        }

        Map<String, Object> map = new HashMap<>();
        map.put("action", "checkAppsIsInstall");
        // The whole list, with these fields filled in, is returned as one JSON string.
        map.put("checkAppsIsInstall", GsonFactory.getSingletonGson().toJson(appList));
        send(map, function);
    }

    /**
     * 下载APP
     *
     * @param function 回调
     */
    private void downloadApp(CallBackFunction function) {
        // DownLoadAppDialog takes the activity twice and is filled from the bean while the handler
        // still runs.
        DownLoadAppDialog.Builder builder = new DownLoadAppDialog.Builder(mActivity,mActivity);
        builder.setVersionName(mJsCallBean.getDownVersionName())
                .addDownLoadFileLifeListener(mJsCallBean.getAppPackName(), new DownLoadLifeFileListener() {
                    // Each time the listener registered for the package reports a resume, the page
                    // receives "downloadApp" with callJsError "1".
                    @Override
                    public void onActivityResumed() {
                        // The try keeps an exception from send from escaping the lifecycle
                        // callback.
                        try {
                            Map<String, Object> map = new HashMap<>();
                            map.put("action", "downloadApp");
                            map.put("callJsError", "1");
                            send(map, function);
                        } catch (Exception exception) {
                        }
                    }
                })
                .addDownLoadOpenListener(new DownLoadOpenListener() {
                    @Override
                    public void onSuccess(String packName) {
                        // An installed package is opened through the box login deep link;
                        // otherwise the user sees a warning dialog and a toast.
                        if (PackageUtils.isAppInstalled(mActivity, packName)) {
                            openBoxApp(packName);
                        } else {
                            TipDialog.show("应用未安装!", WaitDialog.TYPE.WARNING);
                            PopTip.show("应用未安装");
                        }
                    }
                })
                .setForceUpdate(mJsCallBean.isDownEnforce())
                .setUpdateLog(mJsCallBean.getDownLog())
                .setDownloadName(mJsCallBean.getDownloadName())
                .setDownloadUrl(mJsCallBean.getDownloadUrl())
                .setAppPackName(mJsCallBean.getAppPackName())
                .show();
    }

    /**
     * 打开盒子下载定制App
     */
    private void openBoxApp(String packName) {
        // A blank package name opens nothing.
        if (StringUtils.isSpace(packName)) {
            return;
        }
        String uri = "khzh://" + packName + ":8888"
                + "/login"
                + "?boxdeviceid=" + AppConfig.getUniqueDeviceId()
                + "&boxuserbid=" + MMkvUserManager.getUserId()
                + "&boxusertoken=" + MMkvUserManager.getUserToken();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // setPackage limits the intent to that package, so only its activities can receive the
        // user id and token.
        intent.setPackage(packName);
        mActivity.startActivity(intent);
    }

    /**
     * 下载APP
     *
     * @param function 回调
     */
    private void downloadAllAppNew(CallBackFunction function) {

        // A null downLoadList throws NullPointerException, which the handler reports as 10003.
        List<JsCallBean.DownLoadList> downLoadList = mJsCallBean.getDownLoadList();
        PackageManager pm = mActivity.getPackageManager();
        List<String> urlList = new ArrayList<>();
        List<String> downloadNameList = new ArrayList<>();
        // urlList and downloadNameList are filled in the same order, so index i of one matches
        // index i of the other for DownLoadNewAppDialog.
        for (int i = 0; i < downLoadList.size(); i++) {
            urlList.add(downLoadList.get(i).apk);
            downloadNameList.add(downLoadList.get(i).getDownloadName());
        }

        DownLoadNewAppDialog.Builder builder = new DownLoadNewAppDialog.Builder(mActivity);
        builder.setVersionName(mJsCallBean.getDownVersionName())
                .addDownLoadFileLifeListener(mJsCallBean.getAppPackName(), new DownLoadLifeFileListener() {
                    @Override
                    public void onActivityResumed() {
                        try {
                            Map<String, Object> map = new HashMap<>();
                            // Resume notices reuse action "downloadApp", as in downloadApp.
                            map.put("action", "downloadApp");
                            map.put("callJsError", "1");
                            send(map, function);
                        } catch (Exception exception) {
                        }
                    }
                })
                .addDownloadListener(new DownLoadNewAppDialog.DownloadListener() {
                    // The per-file and completion callbacks are empty, so download progress never
                    // reaches the page.
                    @Override
                    public void onSingleDownloadStart(int position, String downloadName) {

                    }

                    @Override
                    public void onSingleDownloadProgress(int position, int progress) {

                    }

                    @Override
                    public void onSingleDownloadSuccess(int position, File file) {

                    }

                    @Override
                    public void onSingleDownloadFailed(int position, Throwable cause) {

                    }

                    @Override
                    public void onAllDownloadComplete() {

                    }
                })
                .setDownloadNameList(downloadNameList)
                .setDownloadUrlList(urlList)
                .show();


    }

    /**
     * 应用是否下载完成
     *
     * @param function 回调
     */
    private void isAppDownloadComplete(CallBackFunction function) {
        Map<String, Object> map = new HashMap<>();
        map.put("action", "isAppDownloadComplete");

        // Only the presence of the file at the download path for downloadName is checked;
        // callJsError "1" means it exists.
        if (FileUtils.isFileExists(AppConfig.getDownloadPath(mJsCallBean.getDownloadName()))) {
            map.put("callJsError", "1");
        } else {
            map.put("callJsError", "0");
        }
        send(map, function);
    }

    /**
     * 支付宝授权登录
     *
     * @param function 回调
     */
    private void aliAuth(CallBackFunction function) {
        // authV2 blocks until the Alipay flow returns, so it runs on a new thread; the bean comes
        // from mCallBeans because by then mJsCallBean may hold a later call.
        Runnable authRunnable = new Runnable() {
            @Override
            public void run() {
                WaitDialog.show("支付宝授权中!");
                // 构造AuthTask 对象
                AuthTask authTask = new AuthTask(mActivity);
                // 调用授权接口，获取授权结果
                Map<String, String> result = authTask.authV2(mCallBeans.get(function).getAliAuth(), true);
                // Wraps the raw result map in AuthResult, whose status and code are checked next.
                AuthResult authResult = new AuthResult(result, true);

                // Success needs both resultStatus "9000" and resultCode "200"; then the reply
                // carries the three device ids and the auth code, otherwise only callJsError "0".
                if (StringUtils.equals(authResult.getResultStatus(), "9000") && StringUtils.equals(authResult.getResultCode(), "200")) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("action", "aliAuth");
                    map.put("getUniqueDeviceId", AppConfig.getUniqueDeviceId());
                    map.put("getAndroidId", AppConfig.getAndroidId());
                    map.put("getOaid", MMkvUserManager.getUserOAID());
                    map.put("auth_code", authResult.getAuthCode());
                    map.put("callJsError", "1");
                    send(map, function);
                    TipDialog.show("支付宝授权成功!", WaitDialog.TYPE.SUCCESS);
                } else {
                    Map<String, Object> map = new HashMap<>();
                    map.put("action", "aliAuth");
                    map.put("callJsError", "0");
                    send(map, function);
                    TipDialog.show("支付宝授权失败!", WaitDialog.TYPE.ERROR);
                }


            }
        };

        // 在子线程中调用
        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }

    /**
     * 微信授权登录
     *
     * @param function 回调
     */
    private void wxAuth(CallBackFunction function) {

        // The installed branch is empty and falls through to the login below; when WeChat's
        // package is absent the page gets callJsError "0" and the method returns.
        if (AppUtils.isAppInstalled("com.tencent.mm")) {
            //微信已安装

        } else {
            //微信未安装
            Map<String, Object> map = new HashMap<>();
            map.put("action", "wxAuth");
            map.put("callJsError", "0");
            map.put("errorMsg", "微信未安装");
            send(map, function);
            PopTip.show("微信 没有安装!");
            TipDialog.show("微信未安装!", WaitDialog.TYPE.WARNING);
            return;
        }

        try {
            // The wait dialog is replaced by a TipDialog in each listener outcome.
            WaitDialog.show("登录授权中!");

            // UmClient performs the WeChat login and reports through the listener.
            UmClient.login(mActivity, Platform.WECHAT, new UmengLogin.OnLoginListener() {
                @Override
                public void onSucceed(Platform platform, UmengLogin.LoginData data) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("name", data.getName());
                    map.put("gender", data.getSex());
                    map.put("uid", data.getId());
                    map.put("headimgurl", data.getAvatar());
                    map.put("accessToken", data.getToken());
                    map.put("unionid", data.getUnionid());//获取第三方平台的唯一标识信息
                    map.put("openid", data.getOpenid());
                    map.put("getUniqueDeviceId", AppConfig.getUniqueDeviceId());
                    map.put("getAndroidId", AppConfig.getAndroidId());
                    map.put("getOaid", MMkvUserManager.getUserOAID());

                    // The profile is serialized to a JSON string and sent under auth_code, so the
                    // page parses twice; example reply:
                    // {"action":"wxAuth","auth_code":"{\"name\":...}","callJsError":"1","jsTag":...}.
                    Map<String, Object> mapCall = new HashMap<>();
                    mapCall.put("action", "wxAuth");
                    mapCall.put("auth_code", GsonFactory.getSingletonGson().toJson(map));
                    mapCall.put("callJsError", "1");
                    send(mapCall, function);
                    TipDialog.show("微信授权成功!", WaitDialog.TYPE.SUCCESS);
                }

                @Override
                public void onError(Platform platform, Throwable t) {

                    Map<String, Object> map = new HashMap<>();
                    map.put("action", "wxAuth");
                    map.put("callJsError", "0");
                    map.put("errorMsg", t.getMessage());
                    send(map, function);
                    PopTip.show("微信登录模块异常 ：" + t.getMessage());
                    TipDialog.show("微信授权失败!", WaitDialog.TYPE.ERROR);
                }

                // Cancel is reported like an error, callJsError "0" with a fixed message.
                @Override
                public void onCancel(Platform platform) {
                    PopTip.show("第三方登录取消：");
                    Map<String, Object> map = new HashMap<>();
                    map.put("action", "wxAuth");
                    map.put("callJsError", "0");
                    map.put("errorMsg", "第三方登录取消");
                    send(map, function);
                    TipDialog.show("微信授权失败!", WaitDialog.TYPE.ERROR);
                }
            });
        } catch (Exception e) {
            // Covers exceptions thrown while starting the login, not those raised inside the
            // listener.
            Map<String, Object> map = new HashMap<>();
            map.put("action", "wxAuth");
            map.put("callJsError", "0");
            map.put("errorMsg", e.getMessage());
            send(map, function);
            PopTip.show("微信登录模块异常 ：" + e.getMessage());
            TipDialog.show("微信登录模块异常!", WaitDialog.TYPE.ERROR);
        }

    }

    /**
     * 打开盒子下载定制App
     */
    private void openBoxApp() {
        // Same deep link as openBoxApp(String), but with the package from mJsCallBean, which is
        // current because it runs inside the handler.
        String packName = mJsCallBean.getAppPackName();
        if (StringUtils.isSpace(packName)) {
            return;
        }
        String uri = "khzh://" + packName + ":8888"
                + "/login"
                + "?boxdeviceid=" + AppConfig.getUniqueDeviceId()
                + "&boxuserbid=" + MMkvUserManager.getUserId()
                + "&boxusertoken=" + MMkvUserManager.getUserToken();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.setPackage(packName);
        mActivity.startActivity(intent);
    }

    /**
     * 到其他APP页面
     */
    private void openAppToPage() {
        String uri = mJsCallBean.getOpenScheme() + "://" + mJsCallBean.getAppPackName() + ":" + mJsCallBean.getOpenPort()
                + "/" + mJsCallBean.getOpenPath()
                + mJsCallBean.getOpenParam();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        mActivity.startActivity(intent);
    }

    /**
     * 是否支持计步
     *
     * @param function 回调
     */
    private void doSupportStepCountSensor(CallBackFunction function) {
        Map<String, Object> map = new HashMap<>();
        map.put("action", "isSupportStepCountSensor");
        // callJsError carries "1" when the device supports step counting.
        map.put("callJsError", StepCountModeDispatcher.isSupportStepCountSensor(mActivity) ? "1" : "0");
        send(map, function);
    }

    /**
     * 查询计步
     *
     * @param function 回调
     */
    private void stepCount(CallBackFunction function) {
        // The reply has only stepCount and jsTag, no action key.
        Map<String, Object> map = new HashMap<>();
        // "0" covers both an unbound service and a getStepCount that throws.
        if (stepService == null) {
            map.put("stepCount", "0");
        } else {
            try {
                map.put("stepCount", stepService.getStepCount() + "");
            } catch (Exception exception) {
                map.put("stepCount", "0");
            }
        }
        send(map, function);
    }

    /**
     * 初始化计步
     */
    @Permissions({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.ACTIVITY_RECOGNITION})
    public void initStep() {

        // BIND_AUTO_CREATE creates the service if needed, and startService also starts it, so it
        // keeps running after unbinding until stopped.
        Intent intent = new Intent(mActivity, StepService.class);
        // isBind records whether the bind succeeded, so onDestroy unbinds only an established
        // binding.
        isBind = mActivity.bindService(intent, conn, Context.BIND_AUTO_CREATE);
        mActivity.startService(intent);
    }

    /**
     * 压缩图片
     *
     * @param picturePath 图片路径
     */
    private void zipPicture(String picturePath, CallBackFunction function) {


        // picturePath is parsed as a Uri and resolved to a File by UriUtils.
        File file = UriUtils.uri2File(Uri.parse(picturePath));
        // Luban compresses the file; files at or below the ignoreBy threshold of 100 are left as
        // they are.
        Luban.with(mActivity)
                .load(file)
                .ignoreBy(100)
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Empty paths and .gif files, matched case-insensitively, fail the filter
                        // and are not compressed.
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        //开始压缩时触发
                        WaitDialog.show("图片压缩中");
                    }

                    @Override
                    public void onSuccess(File data) {
                        // The compressed file goes on to upload, which sends the reply.
                        putImage(data, function);

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Compression failure replies callJsError "0" and shows an error tip.
                        Map<String, Object> map = new HashMap<>();
                        map.put("action", "openImagePicker");
                        map.put("callJsError", "0");
                        send(map, function);
                        TipDialog.show("图片压缩失败!", WaitDialog.TYPE.ERROR);

                    }
                }).launch();


    }

    /**
     * 上传图片
     *
     * @param data 图片文件
     */
    private void putImage(File data, CallBackFunction function) {
        // The body is labelled image/png whatever the file's format; requireNonNull guards the
        // nullable MediaType.parse result.
        RequestBody requestBody = RequestBody.create(Objects.requireNonNull(MediaType.parse("image/png")), data);
        // Sent as multipart field "file" under the file's own name.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", data.getName(), requestBody);

        EasyHttp.post((LifecycleOwner) mActivity)
                .api(new UpLoadApi().setBody(part))
                .request(new OnHttpListener<HttpData<UpLoadApi.Bean>>() {
                    @Override
                    public void onHttpSuccess(HttpData<UpLoadApi.Bean> result) {
                        // Missing data or fullurl is routed to onHttpFail, so the page gets the
                        // same callJsError "0" and error tip as a network failure.
                        if (result == null || result.getData() == null || result.getData().getFullurl() == null) {
                            onHttpFail(new IllegalStateException("图片上传失败!"));
                            return;
                        }

                        Map<String, Object> map = new HashMap<>();
                        map.put("action", "openImagePicker");
                        map.put("callJsError", "1");
                        // pictureResult carries the whole upload bean as a JSON string.
                        map.put("pictureResult", GsonFactory.getSingletonGson().toJson(result.getData()));

                        send(map, function);
                        TipDialog.show("Success!", WaitDialog.TYPE.SUCCESS);
                    }

                    @Override
                    public void onHttpFail(Throwable throwable) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("action", "openImagePicker");
                        map.put("callJsError", "0");
                        send(map, function);
                        TipDialog.show(throwable.getMessage(), WaitDialog.TYPE.ERROR);
                    }
                });
    }

    /**
     * 穿山甲验证参数
     *
     * @param function 回调
     */
    private void csjVerifyDramaParams(CallBackFunction function) {
        // Each csj helper reads its arguments from mJsCallBean synchronously, calls
        // DJXSdk.service(), and replies under its action with the result and DJXOthers as JSON
        // strings, or with djxError as JSON on failure.
        DJXSdk.service().verifyDramaParams(mJsCallBean.getCsjTotal(), mJsCallBean.getCsjFreeSet(), mJsCallBean.getCsjLockSet(), new IDJXService.IDJXCallback<DJXLock>() {
            @Override
            public void onSuccess(DJXLock djxLock, DJXOthers djxOthers) {
                Map<String, Object> map = new HashMap<>();
                map.put("action", "csjVerifyDramaParams");
                map.put("djxLock", GsonFactory.getSingletonGson().toJson(djxLock));
                map.put("djxOthers", GsonFactory.getSingletonGson().toJson(djxOthers));
                send(map, function);
            }

            @Override
            public void onError(DJXError djxError) {
                Map<String, Object> map = new HashMap<>();
                map.put("action", "csjVerifyDramaParams");
                map.put("djxError", GsonFactory.getSingletonGson().toJson(djxError));
                send(map, function);
            }
        });


    }

    /**
     * 穿山甲根据推荐播放剧
     *
     * @param function 回调
     */
    private void csjRequestAllDramaByRecommend(CallBackFunction function) {

        // Page and count come from csjPage and csjCount.
        DJXSdk.service().requestAllDramaByRecommend(mJsCallBean.getCsjPage(), mJsCallBean.getCsjCount(), new IDJXService.IDJXCallback<List<? extends DJXDrama>>() {
            @Override
            public void onSuccess(List<? extends DJXDrama> djxDramas, DJXOthers djxOthers) {
                Map<String, Object> map = new HashMap<>();
                map.put("action", "csjRequestAllDramaByRecommend");
                map.put("djxDramas", GsonFactory.getSingletonGson().toJson(djxDramas));
                map.put("djxOthers", GsonFactory.getSingletonGson().toJson(djxOthers));
                send(map, function);
            }

            @Override
            public void onError(DJXError djxError) {
                Map<String, Object> map = new HashMap<>();
                map.put("action", "csjRequestAllDramaByRecommend");
                map.put("djxError", GsonFactory.getSingletonGson().toJson(djxError));
                send(map, function);
            }
        });


    }

    /**
     * 穿山甲播放剧集
     *
     * @param function 回调
     */
    private void csjRequestAllDrama(CallBackFunction function) {

        // csjOrder is forwarded as the ordering flag along with the paging values.
        DJXSdk.service().requestAllDrama(mJsCallBean.getCsjPage(), mJsCallBean.getCsjCount(), mJsCallBean.isCsjOrder(), new IDJXService.IDJXCallback<List<? extends DJXDrama>>() {
            @Override
            public void onSuccess(List<? extends DJXDrama> djxDramas, DJXOthers djxOthers) {
                Map<String, Object> map = new HashMap<>();
                map.put("action", "csjRequestAllDrama");
                map.put("djxDramas", GsonFactory.getSingletonGson().toJson(djxDramas));
                map.put("djxOthers", GsonFactory.getSingletonGson().toJson(djxOthers));
                send(map, function);
            }

            @Override
            public void onError(DJXError djxError) {
                Map<String, Object> map = new HashMap<>();
                map.put("action", "csjRequestAllDrama");
                map.put("djxError", GsonFactory.getSingletonGson().toJson(djxError));
                send(map, function);
            }
        });
    }

    /**
     * 穿山甲根据ID加载剧
     *
     * @param function 回调
     */
    private void csjRequestDrama(CallBackFunction function) {
        // csjDramaIds is a JSON array of ids; example "[101,102]" becomes a List<Long> holding 101
        // and 102.
        List<Long> csjDramaIds = GsonFactory.getSingletonGson().fromJson(mJsCallBean.getCsjDramaIds(), new TypeToken<List<Long>>() {}.getType());
        DJXSdk.service().requestDrama(csjDramaIds, new IDJXService.IDJXCallback<List<? extends DJXDrama>>() {
            @Override
            public void onSuccess(List<? extends DJXDrama> djxDramas, DJXOthers djxOthers) {
                Map<String, Object> map = new HashMap<>();
                map.put("action", "csjRequestDrama");
                map.put("djxDramas", GsonFactory.getSingletonGson().toJson(djxDramas));
                map.put("djxOthers", GsonFactory.getSingletonGson().toJson(djxOthers));
                send(map, function);
            }

            @Override
            public void onError(DJXError djxError) {
                Map<String, Object> map = new HashMap<>();
                map.put("action", "csjRequestDrama");
                map.put("djxError", GsonFactory.getSingletonGson().toJson(djxError));
                send(map, function);
            }
        });
    }

    /**
     * 穿山甲根据分类加载剧
     *
     * @param function 回调
     */
    private void csjRequestDramaByCategory(CallBackFunction function) {
        // Category name plus paging values.
        DJXSdk.service().requestDramaByCategory(mJsCallBean.getCsjCategory(), mJsCallBean.getCsjPage(), mJsCallBean.getCsjCount(), new IDJXService.IDJXCallback<List<? extends DJXDrama>>() {
            @Override
            public void onSuccess(List<? extends DJXDrama> djxDramas, DJXOthers djxOthers) {
                Map<String, Object> map = new HashMap<>();
                map.put("action", "csjRequestDramaByCategory");
                map.put("djxDramas", GsonFactory.getSingletonGson().toJson(djxDramas));
                map.put("djxOthers", GsonFactory.getSingletonGson().toJson(djxOthers));
                send(map, function);
            }

            @Override
            public void onError(DJXError djxError) {
                Map<String, Object> map = new HashMap<>();
                map.put("action", "csjRequestDramaByCategory");
                map.put("djxError", GsonFactory.getSingletonGson().toJson(djxError));
                send(map, function);
            }
        });
    }

    /**
     * 穿山甲加载分类列表
     *
     * @param function 回调
     */
    private void csjRequestDramaCategoryList(CallBackFunction function) {
        // The SDK is initialized through TTVideoManager first, and the category request runs only
        // from onCsjStartSuccess.
        TTVideoManager.init(new TTVideoManager.InitCsjVideoListens() {
            @Override
            public void onCsjStartSuccess() {
                csjRequestDramaCategoryListAfterInit(function);
            }

            @Override
            public void onCsjStartFail(String msg) {
                Timber.d("初始化失败 " + msg);
                Map<String, Object> map = new HashMap<>();
                map.put("action", "csjRequestDramaCategoryList");
                // On init failure djxError holds the plain message text, not a serialized DJXError
                // as on the other error paths.
                map.put("djxError", msg);
                send(map, function);
            }
        });
    }

    private void csjRequestDramaCategoryListAfterInit(CallBackFunction function) {
        Timber.d("请求分类列表");
        // Category names come back as a list of strings under djxDramasCategoryNameList.
        DJXSdk.service().requestDramaCategoryList(new IDJXService.IDJXCallback<List<String>>() {
            @Override
            public void onSuccess(List<String> djxDramaCategoryNameList, DJXOthers djxOthers) {
                Timber.d("请求分类列表成功");
                Map<String, Object> map = new HashMap<>();
                map.put("action", "csjRequestDramaCategoryList");
                map.put("djxDramasCategoryNameList", GsonFactory.getSingletonGson().toJson(djxDramaCategoryNameList));
                map.put("djxOthers", GsonFactory.getSingletonGson().toJson(djxOthers));
                send(map, function);
            }

            @Override
            public void onError(DJXError djxError) {
                Timber.d("请求分类列表失败" + djxError.code + "--msg:" + djxError.msg);
                Map<String, Object> map = new HashMap<>();
                map.put("action", "csjRequestDramaCategoryList");
                map.put("djxError", GsonFactory.getSingletonGson().toJson(djxError));
                send(map, function);
            }
        });
    }

    /**
     * 穿山甲搜索剧
     *
     * @param function 回调
     */
    private void csjSearchDrama(CallBackFunction function) {

        // Query text with the fuzzy flag and paging values.
        DJXSdk.service().searchDrama(mJsCallBean.getCsjQuery(), mJsCallBean.isCsjIsFuzzy(), mJsCallBean.getCsjPage(), mJsCallBean.getCsjCount(), new IDJXService.IDJXCallback<List<? extends DJXDrama>>() {
            @Override
            public void onSuccess(List<? extends DJXDrama> djxDramas, DJXOthers djxOthers) {
                Map<String, Object> map = new HashMap<>();
                map.put("action", "csjSearchDrama");
                map.put("djxDramas", GsonFactory.getSingletonGson().toJson(djxDramas));
                map.put("djxOthers", GsonFactory.getSingletonGson().toJson(djxOthers));
                send(map, function);
            }

            @Override
            public void onError(DJXError djxError) {
                Map<String, Object> map = new HashMap<>();
                map.put("action", "csjSearchDrama");
                map.put("djxError", GsonFactory.getSingletonGson().toJson(djxError));
                send(map, function);
            }
        });
    }

    /**
     * 穿山甲获取播放剧集历史
     *
     * @param function 回调
     */
    private void csjGetDramaHistory(CallBackFunction function) {

        DJXSdk.service().getDramaHistory(mJsCallBean.getCsjPage(), mJsCallBean.getCsjCount(), new IDJXService.IDJXCallback<List<? extends DJXDrama>>() {
            @Override
            public void onSuccess(List<? extends DJXDrama> djxDramas, DJXOthers djxOthers) {
                Map<String, Object> map = new HashMap<>();
                map.put("action", "csjGetDramaHistory");
                map.put("djxDramas", GsonFactory.getSingletonGson().toJson(djxDramas));
                map.put("djxOthers", GsonFactory.getSingletonGson().toJson(djxOthers));
                send(map, function);
            }

            @Override
            public void onError(DJXError djxError) {
                Map<String, Object> map = new HashMap<>();
                map.put("action", "csjGetDramaHistory");
                map.put("djxError", GsonFactory.getSingletonGson().toJson(djxError));
                send(map, function);
            }
        });
    }

    /**
     * 穿山甲上传播放剧集
     */
    private void csjUploadDramaHomeLog() {
        // Event codes 1 to 4 map to APP_ACTIVATE, CLIENT_SHOW, ENTER_CATEGORY and STAY_CATEGORY;
        // any other value uploads nothing, and no reply is sent.
        switch (mJsCallBean.getCsjDramaEvent()) {
            case 1:
                DJXSdk.service().uploadDramaHomeLog(DJXDramaLog.obtain(DJXDramaLog.DramaEvent.APP_ACTIVATE));
                break;
            case 2:
                DJXSdk.service().uploadDramaHomeLog(DJXDramaLog.obtain(DJXDramaLog.DramaEvent.CLIENT_SHOW));
                break;
            case 3:
                DJXSdk.service().uploadDramaHomeLog(DJXDramaLog.obtain(DJXDramaLog.DramaEvent.ENTER_CATEGORY));
                break;
            case 4:
                DJXSdk.service().uploadDramaHomeLog(DJXDramaLog.obtain(DJXDramaLog.DramaEvent.STAY_CATEGORY));
                break;
        }
    }

    /**
     * 穿山甲清除播放剧集历史
     *
     * @param function 回调
     */
    private void csjClearDramaHistory(CallBackFunction function) {

        // Replies with the list the SDK returns after clearing.
        DJXSdk.service().clearDramaHistory(new IDJXService.IDJXCallback<List<? extends DJXDrama>>() {
            @Override
            public void onSuccess(List<? extends DJXDrama> djxDramas, DJXOthers djxOthers) {
                Map<String, Object> map = new HashMap<>();
                map.put("action", "csjClearDramaHistory");
                map.put("djxDramas", GsonFactory.getSingletonGson().toJson(djxDramas));
                map.put("djxOthers", GsonFactory.getSingletonGson().toJson(djxOthers));
                send(map, function);
            }

            @Override
            public void onError(DJXError djxError) {
                Map<String, Object> map = new HashMap<>();
                map.put("action", "csjClearDramaHistory");
                map.put("djxError", GsonFactory.getSingletonGson().toJson(djxError));
                send(map, function);
            }
        });
    }


    /**
     * 穿山甲喜好
     *
     * @param function 回调
     */
    private void csjLikeEpisode(CallBackFunction function) {
        // Drama id, episode index and state flag.
        DJXSdk.service().likeEpisode(mJsCallBean.getCsjId(), mJsCallBean.getCsjIndex(), mJsCallBean.isCsjState(), new IDJXService.IDJXCallback<Object>() {
            @Override
            public void onSuccess(Object o, DJXOthers djxOthers) {
                Map<String, Object> map = new HashMap<>();
                map.put("action", "csjLikeEpisode");
                map.put("djxObject", GsonFactory.getSingletonGson().toJson(o));
                map.put("djxOthers", GsonFactory.getSingletonGson().toJson(djxOthers));
                send(map, function);
            }

            @Override
            public void onError(DJXError djxError) {
                Map<String, Object> map = new HashMap<>();
                map.put("action", "csjLikeEpisode");
                map.put("djxError", GsonFactory.getSingletonGson().toJson(djxError));
                send(map, function);
            }
        });
    }

    /**
     * 穿山甲收藏
     *
     * @param function 回调
     */
    private void csjFlavorDrama(CallBackFunction function) {
        // Drama id and state flag.
        DJXSdk.service().favorDrama(mJsCallBean.getCsjId(), mJsCallBean.isCsjState(), new IDJXService.IDJXCallback<Object>() {
            @Override
            public void onSuccess(Object o, DJXOthers djxOthers) {
                Map<String, Object> map = new HashMap<>();
                map.put("action", "csjFlavorDrama");
                map.put("djxObject", GsonFactory.getSingletonGson().toJson(o));
                map.put("djxOthers", GsonFactory.getSingletonGson().toJson(djxOthers));
                send(map, function);
            }

            @Override
            public void onError(DJXError djxError) {
                Map<String, Object> map = new HashMap<>();
                map.put("action", "csjFlavorDrama");
                map.put("djxError", GsonFactory.getSingletonGson().toJson(djxError));
                send(map, function);
            }
        });
    }

    /**
     * 穿山甲收藏列表
     *
     * @param function 回调
     */
    private void csjGetFavorList(CallBackFunction function) {
        DJXSdk.service().getFavorList(mJsCallBean.getCsjPage(), mJsCallBean.getCsjCount(), new IDJXService.IDJXCallback<List<? extends DJXDrama>>() {
            @Override
            public void onSuccess(List<? extends DJXDrama> djxDramas, DJXOthers djxOthers) {
                Map<String, Object> map = new HashMap<>();
                // Replies under "csjGetFlavorDramaList", the action name the page sent, not the
                // method name.
                map.put("action", "csjGetFlavorDramaList");
                map.put("djxDramas", GsonFactory.getSingletonGson().toJson(djxDramas));
                map.put("djxOthers", GsonFactory.getSingletonGson().toJson(djxOthers));
                send(map, function);
            }

            @Override
            public void onError(DJXError djxError) {
                Map<String, Object> map = new HashMap<>();
                map.put("action", "csjGetFlavorDramaList");
                map.put("djxError", GsonFactory.getSingletonGson().toJson(djxError));
                send(map, function);
            }
        });
    }

    /**
     * 穿山甲剧集状态
     *
     * @param function 回调
     */
    private void csjGetEpisodesStatus(CallBackFunction function) {
        // Drama id plus the free-episode setting.
        DJXSdk.service().getEpisodesStatus(mJsCallBean.getCsjId(), mJsCallBean.getCsjGetFreeSet(), new IDJXService.IDJXCallback<List<DJXEpisodeStatus>>() {
            @Override
            public void onSuccess(List<DJXEpisodeStatus> djxEpisodeStatuses, DJXOthers djxOthers) {
                Map<String, Object> map = new HashMap<>();
                map.put("action", "csjGetEpisodesStatus");
                map.put("djxEpisodeStatusList", GsonFactory.getSingletonGson().toJson(djxEpisodeStatuses));
                map.put("djxOthers", GsonFactory.getSingletonGson().toJson(djxOthers));
                send(map, function);
            }

            @Override
            public void onError(DJXError djxError) {
                Map<String, Object> map = new HashMap<>();
                map.put("action", "csjGetEpisodesStatus");
                map.put("djxError", GsonFactory.getSingletonGson().toJson(djxError));
                send(map, function);
            }
        });
    }

    /**
     * 初始化广告，统一广告接口
     *
     * @param function 回调
     */
    private void initAds(CallBackFunction function) {
        // DeviceIdentifier is registered and UmClient initialized before the ad SDKs, with logging
        // set by AppConfig.isLogEnable().
        DeviceIdentifier.register(AppConfig.getApp());
        UmClient.init(mActivity.getApplication(), AppConfig.isLogEnable());//初始化友盟

        // AdInitTask reports through onEnd or onFail; each both replies and pushes the same map to
        // "getResult".
        AdInitTask.getInstance().initAdnTask(new SdkInitListener() {
            @Override
            public void onEnd(SdkAppIdBean sdkAppIdBean) {
                Map<String, Object> map = new HashMap<>();
                map.put("action", "initSdks");
                // initAdState is the number 1 on success but the string "0" on failure.
                map.put("initAdState", 1);
                map.put("initAdData", GsonFactory.getSingletonGson().toJson(sdkAppIdBean));
                send(map, function);
                // send has already put this call's jsTag into the map, so callJsBack keeps it
                // instead of substituting mJsCallBean's tag.
                callJsBack(map);
            }

            @Override
            public void onFail(int errorCode, String errorMessage) {
                Map<String, Object> map = new HashMap<>();
                map.put("action", "initSdks");
                map.put("initAdState", "0");
                map.put("initAdErrorMsg", errorMessage);
                map.put("initAdErrorCode", errorCode);
                send(map, function);
                callJsBack(map);
            }
        });

        //图灵
        TuringSDK.createConf(AppConfig.getApp(), new ITuringPrivacyPolicy() {
                    // Privacy consent is answered true unconditionally.
                    @Override
                    public boolean userAgreement() {
                        return true;   // 是否同意隐私协议
                    }
                })
                .channel(10000143)
                .turingDeviceInfoProvider(new ITuringDeviceInfoProvider() {
                    // The device-info provider supplies null for IMEI and IMSI and the Android id
                    // from AppConfig.
                    @Override
                    public String getImei() {
                        return null;  // 不提供 IMEI
                    }
                    @Override
                    public String getImsi() {
                        return null;   // 不提供 IMSI
                    }
                    @Override
                    public String getAndroidId() {
                        return AppConfig.getAndroidId();
                    }
                })
                .turingPkgProvider(new ITuringPkgProvider() {
                    // Lists each installed package name visible to the app through
                    // getInstalledPackages(0); any failure returns the names gathered so far,
                    // possibly none.
                    @Override
                    public List<String> getPkgs() {
                        List<String> ret = new ArrayList<>();
                        try {
                            for (PackageInfo pi : mActivity.getPackageManager().getInstalledPackages(0)) {
                                ret.add(pi.packageName);
                            }
                        } catch (Throwable ignored) {
                        }
                        return ret;
                    }
                })
                .enableClickRisk()
                .build()
                .init();
    }

    /**
     * 微信支付
     *
     * @param function 回调
     */
    private void wxPay(CallBackFunction function) {
        // WxManager supplies the API for the given app id; the PayReq fields are copied one for
        // one from the bean's wx values.
        IWXAPI api = WxManager.getInstance(mJsCallBean.getWxAppid()).getApi();
        PayReq request = new PayReq();
        request.appId = mJsCallBean.getWxAppid();
        request.partnerId = mJsCallBean.getWxPartnerid();
        request.prepayId = mJsCallBean.getWxPrepayid();
        request.nonceStr = mJsCallBean.getWxNoncestr();
        request.timeStamp = mJsCallBean.getWxTimestamp();
        request.packageValue = mJsCallBean.getWxPackage();
        request.sign = mJsCallBean.getWxSign();
        // The callback only logs; ret reflects whether the request was handed to WeChat, not the
        // payment result.
        boolean ret = api.sendReq(request, new SendReqCallback() {
            @Override
            public void onSendFinish(boolean success) {
                Timber.d("onSendFinish :" + (success ? "成功" : "失败"));
            }
        });
        Map<String, Object> map = new HashMap<>();
        // The reply has payRet and jsTag but no action key.
        map.put("payRet", ret ? "1" : "0");
        Timber.d("ret :" + GsonFactory.getSingletonGson().toJson(map));
        send(map, function);
    }


    /**
     * Missing WeChat is handled as in wxAuth, under action "wxAuthPay".
     */
    private void wxAuthPay(CallBackFunction function) {
        if (!AppUtils.isAppInstalled("com.tencent.mm")) {
            //微信未安装
            Map<String, Object> map = new HashMap<>();
            map.put("action", "wxAuthPay");
            map.put("callJsError", "0");
            map.put("errorMsg", "微信未安装");
            send(map, function);
            PopTip.show("微信 没有安装!");
            TipDialog.show("微信未安装!", WaitDialog.TYPE.WARNING);
            return;
        }

        try {
            // The page's wxQuery is appended to a fixed URL so that Uri can parse it;
            // getQueryParameter decodes each value.
            Uri uri = Uri.parse("http://example.com/page?" + mJsCallBean.getWxQuery());
            String mchId = uri.getQueryParameter("mchId");
            String appId = uri.getQueryParameter("appId");
            String packageParam = uri.getQueryParameter("package");

            // The query is rebuilt with mchId and appId as decoded and package URL-encoded in
            // UTF-8. Example: wxQuery "mchId=1&appId=a&package=x%3Dy" decodes package to "x=y" and
            // re-encodes it as "x%3Dy"; a missing key becomes the text "null".
            String query = "mchId=" + mchId
                    + "&appId=" + appId
                    + "&package=" + EncodeUtils.urlEncode(packageParam, "UTF-8");

            Timber.d("query getWxQuery:" + mJsCallBean.getWxQuery());
            Timber.d("query urlEncode:" + EncodeUtils.urlEncode(mJsCallBean.getWxQuery(), "UTF-8"));
            Timber.d("query sub:" + query);
            IWXAPI api = WxManager.getInstance(mJsCallBean.getWxAppid()).getApi();
            WXOpenBusinessView.Req payReq = new WXOpenBusinessView.Req();
            // businessType "requestMerchantTransfer" with the rebuilt query.
            payReq.businessType = "requestMerchantTransfer";
            payReq.query = query;
            boolean ret = api.sendReq(payReq);
            Map<String, Object> map = new HashMap<>();
            // Reply key wxAuthPay is "1" when the request was sent; any exception while building
            // or sending replies "0".
            map.put("wxAuthPay", ret ? "1" : "0");
            Timber.d("ret :" + GsonFactory.getSingletonGson().toJson(map));
            send(map, function);
        } catch (Exception e) {
            Map<String, Object> map = new HashMap<>();
            map.put("wxAuthPay", "0");
            Timber.d("ret :" + GsonFactory.getSingletonGson().toJson(map));
            send(map, function);
        }
    }

    private void aliPay(CallBackFunction function) {
        // payV2 blocks until the Alipay flow returns, so it runs on a new thread; payInfo comes
        // from mCallBeans since mJsCallBean may have moved on.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(mActivity);
                // 调用支付接口，获取支付结果
                Map<String, String> result = alipay.payV2(mCallBeans.get(function).getPayInfo(), true);

                Timber.e("调用支付接口，获取支付结果" + result.toString());
                //回调页面要回到主线程
                post(new Runnable() {
                    @Override
                    public void run() {
                        // The raw result map goes straight to function, skipping send, so the
                        // reply carries no jsTag or action.
                        function.onCallBack(GsonFactory.getSingletonGson().toJson(result));
                    }
                });

            }
        };

        // 在子线程中调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 发送埋点
     *
     * @param function 回调
     */
    private void sendMaiDian(CallBackFunction function) {
    }

    /**
     * 封装js回调数据
     *
     * @param map data数据
     */
    public void send(final Map<String, Object> map, final CallBackFunction function) {
        // Requires the handler to have stored this function's bean; the caller's map is modified
        // by adding jsTag before it is serialized.
        map.put("jsTag", mCallBeans.get(function).getJsTag());
        Timber.d("JsCallBackManager send json :" + GsonFactory.getSingletonGson().toJson(map));
        // Delivery is posted rather than run inline, so callers on worker or SDK threads all hand
        // the callback off the same way.
        post(new Runnable() {
            @Override
            public void run() {
                function.onCallBack(GsonFactory.getSingletonGson().toJson(map));
            }
        });
    }

    /**
     * js 错误回调
     *
     * @param code 错误码
     */
    private void callJsBackError(String code) {
        // The code goes to the page's "getResult" handler as data under action callJsError, since
        // a failed call has no usable reply channel here; the page's response is ignored.
        Map<String, Object> map = new HashMap<>();
        map.put("action", "callJsError");
        map.put("data", code);
        // jsTag is null when the bean is null.
        map.put("jsTag", mJsCallBean == null ? null : mJsCallBean.getJsTag());
        mBridgeWebView.callHandler("getResult", GsonFactory.getSingletonGson().toJson(map), new CallBackFunction() {
            @Override
            public void onCallBack(String data) {

            }
        });
    }

    /**
     * 封装js回调数据
     *
     * @param map data数据
     */
    public void callJsBack(final Map<String, Object> map) {
        // The fallback jsTag is mJsCallBean's, that of the latest call; pushes that answer an
        // older call must set jsTag first, as conn and initAds do.
        if (!map.containsKey("jsTag")) {
            map.put("jsTag", mJsCallBean.getJsTag());
        }
        // Called directly, without post, unlike send; the page's response is discarded.
        mBridgeWebView.callHandler("getResult", GsonFactory.getSingletonGson().toJson(map), new CallBackFunction() {
            @Override
            public void onCallBack(String data) {

            }
        });
    }


    /**
     * Set by initStep from bindService's return value and read by onDestroy.
     */
    private boolean isBind = false;//是否绑定了Service

    /**
     * 回调销毁
     */
    public void onDestroy() {
        // The owner calls this when the page goes away; it unbinds only when bindService succeeded
        // and does not call stopService on the service that initStep started.
        if (isBind) {
            mActivity.unbindService(conn);
        }
        // The web view is destroyed last, after the service is unbound.
        if (mBridgeWebView != null) {
            mBridgeWebView.destroy();
        }

    }


}
