/*
 * Stand-in for ToBid's (WindMill) native ad loader: an ad service that is not rebuilt. A filled
 * request gives the asked number of express ads.
 */
package com.windmill.sdk.natives;

import android.content.Context;

import com.windmill.sdk.WindMillError;

import java.util.ArrayList;
import java.util.List;

import adsim.AdSim;

public class WMNativeAd {

    private final Context context;
    private final WMNativeAdRequest request;
    private List<WMNativeAdData> dataList;

    public WMNativeAd(Context context, WMNativeAdRequest request) {
        this.context = context;
        this.request = request;
    }

    public void loadAd(NativeAdLoadListener listener) {
        if (!AdSim.fills(request.placementId)) {
            AdSim.post(() -> listener.onError(WindMillError.noFill(), request.placementId));
            return;
        }
        AdSim.post(() -> {
            dataList = new ArrayList<>();
            for (int i = 0; i < request.count; i++) {
                dataList.add(new WMNativeAdData(context, request.placementId));
            }
            listener.onFeedAdLoad(request.placementId);
        });
    }

    public List<WMNativeAdData> getNativeADDataList() {
        return dataList;
    }

    public interface NativeAdLoadListener {

        void onError(WindMillError error, String placementId);

        void onFeedAdLoad(String placementId);
    }
}
