/*
 * Stand-in for the drama SDK's (DJX) episode unlock listener.
 */
package com.bytedance.sdk.djx.interfaces.listener;

import com.bytedance.sdk.djx.model.DJXDrama;

import java.util.Map;

public interface IDJXDramaUnlockListener {

    void showCustomAd(DJXDrama drama, CustomAdCallback callback);

    void unlockFlowEnd(DJXDrama drama, UnlockErrorStatus status, Map<String, ?> extra);

    void unlockFlowStart(DJXDrama drama, UnlockCallback callback, Map<String, ?> extra);

    interface CustomAdCallback {
    }

    interface UnlockCallback {
    }

    enum UnlockErrorStatus {
    }
}
