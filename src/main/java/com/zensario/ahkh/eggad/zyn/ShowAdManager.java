/*
 * Reads the ad platform from the stored app config and routes each request to that platform's
 * reward or feed loader. Each platform's callbacks are translated into one KhAdLoadListens.
 * loadAndShowAD checks the platform number, and for feed ads the container, before calling
 * showReward or showNative. For reward ads, the transaction id from the platform is held in a
 * shared slot until the close callback returns it with the ad id. Reward display is reported with
 * the ad id as the object, and feed display with the container.
 */
package com.zensario.ahkh.eggad.zyn;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.nativead.api.ATNativeView;
import com.zensario.ahkh.bean.RewardBean;
import com.zensario.ahkh.eggad.gromore.draw.TakuNative;
import com.zensario.ahkh.eggad.gromore.draw.ToBidNative;
import com.zensario.ahkh.eggad.gromore.feed.CsjFeedAdListener;
import com.zensario.ahkh.eggad.gromore.feed.CsjMediationFeed;
import com.zensario.ahkh.eggad.gromore.reward.CsjMediationReward;
import com.zensario.ahkh.eggad.gromore.reward.CsjRewardAdListener;
import com.zensario.ahkh.eggad.gromore.reward.TakuReward;
import com.zensario.ahkh.eggad.gromore.reward.TakuRewardAdListener;
import com.zensario.ahkh.eggad.gromore.reward.ToBidMediationReward;
import com.zensario.ahkh.eggad.gromore.reward.ToBidRewardAdListener;
import com.zensario.ahkh.eggad.zyn.task.adbidding.AdBiddingBean;
import com.zensario.ahkh.eggad.zyn.task.adv.AdOther;
import com.zensario.ahkh.manager.LoadZyAdManager;
import com.zensario.ahkh.manager.MMkvManager;
import com.zensario.ahkh.manager.MMkvUserManager;
import com.zytip.infomercial.zy.adlistener.ZyGetAdListener;
import com.zytip.infomercial.zy.adlistener.ZyLoadAdListener;
import com.zytip.infomercial.zy.adlistener.ZyRewardBean;

/**
 * 按配置的广告平台（0 住友量，1 穿山甲，2 ToBid，3 Taku）展示激励广告，或把信息流展示到容器中
 */
public final class ShowAdManager {

    /**
     * Created eagerly and shared process-wide; the class keeps no mutable fields, so each call is
     * independent.
     */
    private static final ShowAdManager INSTANCE = new ShowAdManager();

    public static ShowAdManager getInstance() {
        return INSTANCE;
    }

    /**
     * @param isReward  激励广告；否则为信息流，展示到 adContainer 中
     * @param isShowView、isPreload、extra 原样接收，各平台都不使用
     */
    public void loadAndShowAD(boolean isReward, Activity activity, String adId, ViewGroup adContainer,
                              boolean isShowView, boolean isPreload, Object extra, KhAdLoadListens listener) {
        // The platform is read on every call, so a config change applies to the next request.
        int style = MMkvManager.getAppIdConfig().getAppAdStyle();
        // Any value outside 0..3 fails at once; for example, style 4 yields onError(-1, "unknown
        // ad style 4").
        if (style < 0 || style > 3) {
            listener.onError(-1, "unknown ad style " + style);
        } else if (isReward) {
            showReward(style, activity, adId, listener);
        } else if (adContainer == null) {
            listener.onError(-1, "no container for a native ad");
        } else {
            showNative(style, activity, adId, adContainer, listener);
        }
    }

    private void showReward(int style, Activity activity, String adId, KhAdLoadListens listener) {
        // Built by AdOther.getExtra from the user id and an AdBiddingBean for this ad, then passed
        // to every platform loader as its user or extra argument.
        String userExtra = AdOther.getExtra(MMkvUserManager.getUserId(), new AdBiddingBean(adId, ""));
        // A one-element array lets the platform callbacks, which can only capture effectively
        // final locals, store the reward's transaction id; it keeps its initial value when no
        // reward arrives.
        String[] transId = {""};
        // Reads transId at close time, so a reward reported earlier is included; for example,
        // reward key "k" followed by close yields AdBiddingBean(adId, "k").
        Runnable close = () -> listener.onAdClose(new AdBiddingBean(adId, transId[0]));
        if (style == 0) {
            // Third step for platform 0: once the ad has loaded, show it and translate the show
            // callbacks.
            ZyLoadAdListener loaded = new ZyLoadAdListener() {
                @Override
                public void callLoadSuccess() {
                    new LoadZyAdManager().ShowReward(activity, userExtra, "", new ZyGetAdListener() {
                        @Override
                        public void callShowFail(int code, String msg) {
                            listener.onError(code, msg);
                        }

                        @Override
                        public void callAdShow(int ecpm) {
                            listener.success(adId, style);
                        }

                        @Override
                        public void callRewardVerify(ZyRewardBean rewardBean) {
                            transId[0] = rewardBean.getKey();
                        }

                        @Override
                        public void callAdClose() {
                            close.run();
                        }
                    });
                }

                @Override
                public void callLoadFail(int code, String msg) {
                    listener.onError(code, msg);
                }
            };
            // Platform 0 runs configure, then load with the listener above, then show; a failure
            // during configure or load reports onError and nothing further runs.
            new LoadZyAdManager().setAdConfigReward(activity, adId, userExtra, adId, new ZyLoadAdListener() {
                @Override
                public void callLoadSuccess() {
                    new LoadZyAdManager().loadReward(activity, loaded);
                }

                @Override
                public void callLoadFail(int code, String msg) {
                    listener.onError(code, msg);
                }
            });
        } else if (style == 1) {
            new CsjMediationReward().createCsjReward(activity, adId, userExtra, new CsjRewardAdListener() {
                @Override
                public void onError(int code, String msg) {
                    listener.onError(code, msg);
                }

                @Override
                public void onAdShow() {
                    listener.success(adId, style);
                }

                @Override
                public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                    // Reads the key that CsjMediationReward adds to the copied bundle.
                    transId[0] = extraInfo.getString("transId");
                }

                @Override
                public void onVideoError() {
                    // Playback errors map to code 0, unlike the -1 used by the ToBid and Taku
                    // branches.
                    listener.onError(0, "video error");
                }

                @Override
                public void onAdClose() {
                    close.run();
                }
            });
        } else if (style == 2) {
            // The object loads from its constructor, so no reference to it is kept.
            new ToBidMediationReward(activity, adId, userExtra, new ToBidRewardAdListener() {
                @Override
                public void onSuccess(RewardBean rewardBean) {
                    transId[0] = rewardBean.getTransIdRewarded();
                }

                @Override
                public void onShow() {
                    listener.success(adId, style);
                }

                @Override
                public void onClose() {
                    close.run();
                }

                @Override
                public void onFail(String msg) {
                    // ToBid gives only a message, so the code is fixed at -1.
                    listener.onError(-1, msg);
                }
            });
        } else {
            // Reached only for style 3, the one value left after the range check.
            new TakuReward(activity, userExtra, adId, new TakuRewardAdListener() {
                @Override
                public void onSuccess(RewardBean rewardBean) {
                    transId[0] = rewardBean.getTransIdRewarded();
                }

                @Override
                public void onFail(String desc, String platformMsg) {
                    // Only desc is forwarded; platformMsg is not passed on.
                    listener.onError(-1, desc);
                }

                @Override
                public void onShow() {
                    listener.success(adId, style);
                }

                @Override
                public void onClose() {
                    close.run();
                }
            });
        }
    }

    /**
     * 信息流：住友量与穿山甲回调展示与失败；ToBid 与 Taku 只加载展示
     */
    private void showNative(int style, Activity activity, String adId, ViewGroup adContainer, KhAdLoadListens listener) {
        if (style == 0) {
            new LoadZyAdManager().setAdConfigFeed(activity, adId, new ZyLoadAdListener() {
                @Override
                public void callLoadSuccess() {
                    // loadFeed's callback triggers ShowFeed, which fills adContainer; callAdShow
                    // then reports the container itself as the shown object.
                    new LoadZyAdManager().loadFeed(activity, () -> new LoadZyAdManager().ShowFeed(activity, adContainer, new ZyGetAdListener() {
                        @Override
                        public void callShowFail(int code, String msg) {
                            listener.onError(code, msg);
                        }

                        @Override
                        public void callAdShow(int ecpm) {
                            listener.success(adContainer, style);
                        }
                    }));
                }

                @Override
                public void callLoadFail(int code, String msg) {
                    listener.onError(code, msg);
                }
            });
        } else if (style == 1) {
            // A new CsjMediationFeed for each call renders the first loaded ad into adContainer.
            new CsjMediationFeed().createCsjFeedAuto(activity, adId, adContainer, new CsjFeedAdListener() {
                @Override
                public void onError(int code, String message) {
                    listener.onError(code, message);
                }

                @Override
                public void onRenderFail(View view, String msg, int code) {
                    // Render failures reach the caller as ordinary errors, carrying the SDK's code
                    // and message.
                    listener.onError(code, msg);
                }

                @Override
                public void onAdShow(String value) {
                    listener.success(adContainer, style);
                }
            });
        } else if (style == 2) {
            // Receives the stored user id directly, not the extra string used for reward ads.
            new ToBidNative().createToBidFeed(adContainer, MMkvUserManager.getUserId(), adId);
        } else {
            // The container is emptied and given a fresh ATNativeView, which serves as both the ad
            // container and the self-render view.
            ATNativeView nativeView = new ATNativeView(activity);
            adContainer.removeAllViews();
            adContainer.addView(nativeView);
            new TakuNative().loadAd(activity, adId, nativeView, nativeView);
        }
    }
}
