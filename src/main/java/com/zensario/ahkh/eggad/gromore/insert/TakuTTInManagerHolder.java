/*
 * Loads an AnyThink interstitial for a placement, shows it as soon as it loads, and reports
 * outcomes through a LoadTakuInsertListens. The constructor initialises the auto-load API with a
 * no-op listener, creates the interstitial with its event listener, and then starts loading, so
 * the listener is attached before load. A successful load calls showAd and then onShow, a load or
 * video failure calls onFail, and a close calls onClose. The context passed in must be an
 * Activity, because showAd casts it.
 */
package com.zensario.ahkh.eggad.gromore.insert;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.ATShowConfig;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialAutoAd;
import com.anythink.interstitial.api.ATInterstitialAutoLoadListener;
import com.anythink.interstitial.api.ATInterstitialExListener;

import java.util.HashMap;

public class TakuTTInManagerHolder {
    private String TAG = "demo—ATInterstitial";
    private ATInterstitial mInterstitialAd;
    private LoadTakuInsertListens mLoadTakuInsertListens;

    /**
     * An empty or null posId returns before the listener is stored and before any ad is created or
     * loaded, so no callback ever fires.
     */
    public TakuTTInManagerHolder(Context context, String posId, LoadTakuInsertListens loadTakuInsertListens) {
        if (TextUtils.isEmpty(posId)) {
            return;
        }

        mLoadTakuInsertListens = loadTakuInsertListens;

        ATInterstitialAutoAd.init(context, null, autoLoadListener);
        initInterstitialAd(context, posId);

        if (mInterstitialAd == null) {
            return;
        }
        // The single load from this constructor goes out with an empty local-extra map.
        mInterstitialAd.setLocalExtra(new HashMap<>());
        mInterstitialAd.load();
    }

    /**
     * Both callbacks are empty, so auto-load successes and failures are ignored.
     */
    private final ATInterstitialAutoLoadListener autoLoadListener = new ATInterstitialAutoLoadListener() {
        @Override
        public void onInterstitialAutoLoaded(String s) {

        }

        @Override
        public void onInterstitialAutoLoadFail(String s, AdError adError) {

        }
    };

    private void initInterstitialAd(Context context, String posId) {
        mInterstitialAd = new ATInterstitial(context, posId);
        mInterstitialAd.setAdListener(new ATInterstitialExListener() {

            @Override
            public void onDeeplinkCallback(ATAdInfo atAdInfo, boolean b) {
                Log.i(TAG, "onDeeplinkCallback:" + atAdInfo.toString() + "--status:" + b);
            }

            @Override
            public void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo atNetworkConfirmInfo) {
                //下载二次确认回调，用户点击开始下载时回调
                Log.i(TAG, "onDownloadConfirm: adInfo=" + atAdInfo.toString());
            }


            // onShow is reported right after show is requested, before the SDK's own
            // onInterstitialAdShow callback is logged.
            @Override
            public void onInterstitialAdLoaded() {
                //展示广告
                showAd(context);
                mLoadTakuInsertListens.onShow();
                Log.i(TAG, "onInterstitialAdLoaded");
            }


            // A load failure passes on only the SDK error description; the full error info goes to
            // the log.
            @Override
            public void onInterstitialAdLoadFail(AdError adError) {
                mLoadTakuInsertListens.onFail(adError.getDesc());
                Log.i(TAG, "onInterstitialAdLoadFail:\n" + adError.getFullErrorInfo());
            }


            @Override
            public void onInterstitialAdClicked(ATAdInfo atAdInfo) {
                Log.i(TAG, "onInterstitialAdClicked:\n" + atAdInfo.toString());
            }

            @Override
            public void onInterstitialAdShow(ATAdInfo atAdInfo) {
                Log.i(TAG, "onInterstitialAdShow:\n" + atAdInfo.toString());
            }


            @Override
            public void onInterstitialAdClose(ATAdInfo atAdInfo) {
                mLoadTakuInsertListens.onClose();
                Log.i(TAG, "onInterstitialAdClose:\n" + atAdInfo.toString());
            }

            @Override
            public void onInterstitialAdVideoStart(ATAdInfo atAdInfo) {
                Log.i(TAG, "onInterstitialAdVideoStart:\n" + atAdInfo.toString());
            }

            @Override
            public void onInterstitialAdVideoEnd(ATAdInfo atAdInfo) {
                Log.i(TAG, "onInterstitialAdVideoEnd:\n" + atAdInfo.toString());
            }

            // Video errors are reported as code and description joined by a colon; for example,
            // code 10 with description "x" gives "10:x". Load failures send the description alone.
            @Override
            public void onInterstitialAdVideoError(AdError e) {
                Log.i(TAG, "onInterstitialAdVideoError:\n" + e.getFullErrorInfo());
                mLoadTakuInsertListens.onFail(e.getCode() + ":" + e.getDesc());
            }
        });
    }

    /**
     * Builds a new show config on each call, with a fixed scenario id and custom extension string.
     */
    private static ATShowConfig getATShowConfig() {
        ATShowConfig.Builder builder = new ATShowConfig.Builder();
        builder.scenarioId("interstitial_ad_show_1");
        builder.showCustomExt("interstitial_ad_show_custom_ext");

        return builder.build();
    }

    /**
     * The cast requires the context to be an Activity, otherwise a ClassCastException is thrown;
     * it also needs mInterstitialAd, which exists only if posId was non-empty at construction.
     */
    public void showAd(Context context) {
        mInterstitialAd.show((Activity) context, getATShowConfig());
    }
}
