/*
 * Stand-in for the novel SDK's chapter unlock listener.
 */
package com.bytedance.sdk.nov.api.iface;

import com.bytedance.sdk.nov.api.NovRewardAdResult;
import com.bytedance.sdk.nov.api.model.NovPage;
import com.bytedance.sdk.nov.api.model.NovStory;

public interface INovUnlockListener {

    void onUnlockStart(NovStory story, NovPage unlockPage);

    void onUnlockEnd(boolean isSuccess, UnlockErrorStatus status, NovStory story, NovPage unlockPage);

    void onShowCustomAd(CustomAdCallback callback);

    enum UnlockErrorStatus {
        AD_ERROR
    }

    interface CustomAdCallback {

        void onShow(String ecpm);

        void onRewardVerify(NovRewardAdResult result);
    }
}
