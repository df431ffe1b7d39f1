/*
 * Builds a WindMill banner view on the container's context, puts it in the container once it
 * loads, and reports progress through LoadTobidBannerListens.
 */
package com.zensario.ahkh.eggad.gromore.banner;

import android.view.ViewGroup;

import com.windmill.sdk.WindMillError;
import com.windmill.sdk.banner.WMBannerAdListener;
import com.windmill.sdk.banner.WMBannerView;
import com.windmill.sdk.models.AdInfo;

/**
 * ToBid 横幅：构造时加载到 container 中
 */
public class TOBIDBanner {

    public TOBIDBanner(ViewGroup container, String posId, LoadTobidBannerListens listens) {
        WMBannerView bannerView = new WMBannerView(container.getContext());
        bannerView.setAdListener(new WMBannerAdListener() {
            @Override
            public void onAdLoadSuccess(String placementId) {
                container.removeAllViews();
                container.addView(bannerView);
            }

            @Override
            public void onAdLoadError(WindMillError error, String placementId) {
                // The error is flattened to code:message; for example, code 1001 with message
                // timeout gives "1001:timeout".
                listens.onCsjStartFail(error.getErrorCode() + ":" + error.getMessage());
            }

            @Override
            public void onAdShown(AdInfo adInfo) {
                listens.onCsjStartSuccess();
            }
        });
        // onCsjInit fires before loadAd, so it comes before any load result.
        listens.onCsjInit();
        bannerView.loadAd(posId);
    }
}
