/*
 * Stand-in for the novel SDK's reader config: keeps the listeners and providers it is given.
 */
package com.bytedance.sdk.nov.api.params;

import com.bytedance.sdk.nov.api.iface.INovBannerAdProvider;
import com.bytedance.sdk.nov.api.iface.INovLockerInterceptor;
import com.bytedance.sdk.nov.api.iface.INovMiddleLineAdProvider;
import com.bytedance.sdk.nov.api.iface.INovMiddlePageAdProvider;
import com.bytedance.sdk.nov.api.iface.INovReaderListener;
import com.bytedance.sdk.nov.api.iface.INovUnlockListener;

public class NovReaderConfig {

    public INovUnlockListener unlockListener;
    public INovLockerInterceptor lockerInterceptor;
    public INovReaderListener readerListener;
    public INovMiddleLineAdProvider middleLineAdProvider;
    public INovMiddlePageAdProvider middlePageAdProvider;
    public INovBannerAdProvider bannerAdProvider;

    /** The reader always unlocks through the app's own ad (onShowCustomAd). */
    public void setRewardAdMode(NovRewardAdMode mode) {
    }

    public void setUnlockListener(INovUnlockListener listener) {
        unlockListener = listener;
    }

    public void setLockerInterceptor(INovLockerInterceptor interceptor) {
        lockerInterceptor = interceptor;
    }

    public void setReaderListener(INovReaderListener listener) {
        readerListener = listener;
    }

    public void setMiddleLineAdProvider(INovMiddleLineAdProvider provider) {
        middleLineAdProvider = provider;
    }

    public void setMiddlePageAdProvider(INovMiddlePageAdProvider provider) {
        middlePageAdProvider = provider;
    }

    public void setBannerViewAdProvider(INovBannerAdProvider provider) {
        bannerAdProvider = provider;
    }

    public enum NovRewardAdMode {
        MODE_CUSTOM
    }
}
