/*
 * Stand-in for ToBid's (WindMill) native ad data: an express ad that renders as a placeholder view
 * and reports the render and the exposure.
 */
package com.windmill.sdk.natives;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.windmill.sdk.WindMillError;
import com.windmill.sdk.models.AdInfo;

import adsim.AdSim;

public class WMNativeAdData {

    private final Context context;
    private final String placementId;
    private View expressAdView;
    private NativeAdInteractionListener interactionListener;

    WMNativeAdData(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public boolean isExpressAd() {
        return true;
    }

    public void render() {
        expressAdView = AdSim.adView(context, placementId);
        AdInfo info = new AdInfo(AdSim.nextId(placementId));
        AdSim.post(() -> interactionListener.onADRenderSuccess(info, expressAdView, -1, -2),
                () -> interactionListener.onADExposed(info));
    }

    public View getExpressAdView() {
        return expressAdView;
    }

    /** 1: an image ad (4 would be a video). */
    public int getAdPatternType() {
        return 1;
    }

    /** 0: opens a page (1 would download an app). */
    public int getInteractionType() {
        return 0;
    }

    public void setInteractionListener(NativeAdInteractionListener listener) {
        interactionListener = listener;
    }

    public void setMediaListener(NativeADMediaListener listener) {
    }

    public void setDownloadListener(AppDownloadListener listener) {
    }

    public void setDislikeInteractionCallback(Activity activity, DislikeInteractionCallback callback) {
    }

    public interface NativeAdInteractionListener {

        void onADClicked(AdInfo adInfo);

        void onADExposed(AdInfo adInfo);

        void onADRenderSuccess(AdInfo adInfo, View view, float width, float height);

        void onADError(AdInfo adInfo, WindMillError error);
    }

    public interface NativeADMediaListener {

        void onVideoStart();

        void onVideoPause();

        void onVideoResume();

        void onVideoCompleted();

        void onVideoLoad();

        void onVideoError(WindMillError error);
    }

    public interface AppDownloadListener {

        void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName);

        void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName);

        void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName);

        void onDownloadFinished(long totalBytes, String fileName, String appName);

        void onInstalled(String fileName, String appName);

        void onIdle();
    }

    public interface DislikeInteractionCallback {

        void onSelected(int position, String value, boolean enforce);

        void onCancel();

        void onShow();
    }
}
