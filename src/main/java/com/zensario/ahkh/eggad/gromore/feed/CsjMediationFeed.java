/*
 * Loads feed ads with TTAdNative, renders the first one into a container and passes events to a
 * CsjFeedAdListener. load gives the list to a consumer, reports it, then calls show. show sets the
 * render listener before render and fills the container only when rendering succeeds. mFeedAds
 * collects the ads loaded through createCsjFeedAuto so that onDestroy can detach their views.
 * CsjMediationFeedCache also uses the static load and show.
 */
package com.zensario.ahkh.eggad.gromore.feed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * 穿山甲（聚合）信息流：加载后自动渲染到容器中
 */
public class CsjMediationFeed {

    /**
     * Owned by this instance; each load adds to it and onDestroy empties it.
     */
    private final List<TTFeedAd> mFeedAds = new ArrayList<>();

    public void createCsjFeedAuto(Activity activity, String adId, ViewGroup container, CsjFeedAdListener listener) {
        load(activity, adId, container, listener, mFeedAds::addAll);
    }

    /**
     * 加载信息流，交给 loaded 保存后展示第一条
     */
    static void load(Activity activity, String adId, ViewGroup container, CsjFeedAdListener listener, Consumer<List<TTFeedAd>> loaded) {
        new TTAdNative(activity).loadFeedAd(adId, new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, String message) {
                listener.onError(code, message);
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> ads) {
                loaded.accept(ads);
                listener.onFeedAdLoad(ads);
                // Only the first ad is rendered; get(0) expects a non-empty list.
                show(ads.get(0), container, listener);
            }
        });
    }

    /**
     * 渲染一条信息流到容器中（它若在别的容器里，先从那里移出）
     */
    static void show(TTFeedAd ad, ViewGroup container, CsjFeedAdListener listener) {
        ad.setExpressRenderListener(new TTFeedAd.ExpressRenderListener() {
            @Override
            public void onRenderSuccess(View view) {
                if (view.getParent() != null) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                container.removeAllViews();
                container.addView(view);
                // Here onAdShow means the render succeeded and the view is in the container; it
                // carries the ad's eCPM.
                listener.onAdShow(ad.getShowEcpm());
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                listener.onRenderFail(view, msg, code);
            }
        });
        ad.render();
    }

    /**
     * 移除本实例加载的信息流
     */
    public void onDestroy() {
        for (TTFeedAd ad : mFeedAds) {
            View view = ad.getAdView();
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
        }
        mFeedAds.clear();
    }
}
