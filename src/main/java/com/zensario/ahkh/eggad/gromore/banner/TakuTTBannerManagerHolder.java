/*
 * Creates an AnyThink banner view for the placement and puts it into the container once it loads.
 * Init, failure and display are reported through LoadTakuBannerListens.
 */
package com.zensario.ahkh.eggad.gromore.banner;

import android.app.Activity;
import android.view.ViewGroup;

import com.anythink.banner.api.ATBannerListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

/**
 * Taku 横幅：构造时加载到 container 中
 */
public class TakuTTBannerManagerHolder {

    public TakuTTBannerManagerHolder(Activity activity, ViewGroup container, String posId, LoadTakuBannerListens listens) {
        ATBannerView bannerView = new ATBannerView(activity);
        // The placement must be set before loadAd, which runs at the end of the constructor.
        bannerView.setPlacementId(posId);
        bannerView.setBannerAdListener(new ATBannerListener() {
            @Override
            public void onBannerLoaded() {
                // Replaces whatever the container held, so the most recently loaded banner is its
                // only child.
                container.removeAllViews();
                container.addView(bannerView);
            }

            @Override
            public void onBannerFailed(AdError adError) {
                listens.onTakuStartFail(adError.getFullErrorInfo());
            }

            @Override
            public void onBannerShow(ATAdInfo adInfo) {
                listens.onTakutartSuccess();
            }
        });
        listens.onTakuInit();
        bannerView.loadAd();
    }
}
