/*
 * Loads banner ads through TTAdNative, renders one into a container and passes SDK events on to a
 * CsjBannerAdListener. load hands the list to a consumer, reports it, then calls show on the first
 * ad. show sets the interaction and dislike callbacks before render, and the container changes
 * only in the render-success and dislike callbacks. CsjMediationBannerCache also uses both static
 * methods.
 */
package com.zensario.ahkh.eggad.gromore.banner;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;
import java.util.function.Consumer;

/**
 * 穿山甲（聚合）横幅：加载后渲染到容器中
 */
public class CsjMediationBanner {

    public void createCsjFeed(Activity activity, String adId, ViewGroup container, CsjBannerAdListener listener) {
        // The consumer does nothing, so this path keeps no reference to the loaded ads.
        load(activity, adId, container, listener, ads -> {
        });
    }

    /**
     * 加载横幅，交给 loaded 保存后展示第一条
     */
    static void load(Activity activity, String adId, ViewGroup container, CsjBannerAdListener listener, Consumer<List<TTNativeExpressAd>> loaded) {
        new TTAdNative(activity).loadBannerExpressAd(adId, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                listener.onError(code, message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                loaded.accept(ads);
                listener.onNativeExpressAdLoad(ads);
                // Only the first ad is rendered; get(0) expects a non-empty list.
                show(activity, ads.get(0), container, listener);
            }
        });
    }

    /**
     * 渲染横幅到容器中（它若在别的容器里，先从那里移出）
     */
    static void show(Activity activity, TTNativeExpressAd ad, ViewGroup container, CsjBannerAdListener listener) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdShow(View view, int type) {
                listener.onAdShow(view, type);
                listener.onAdShow(ad.getShowEcpm());
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                // A View can have only one parent, so a reused ad view is detached from its old
                // container before addView.
                if (view.getParent() != null) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                container.removeAllViews();
                container.addView(view);
                listener.onShow();
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                listener.onRenderFail(view, msg, code);
            }
        });
        ad.setDislikeCallback(activity, (position, value, enforce) -> {
            container.removeAllViews();
            listener.onSelected(position, value, enforce);
        });
        ad.render();
    }
}
