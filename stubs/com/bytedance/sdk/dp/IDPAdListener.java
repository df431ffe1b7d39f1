/*
 * Stand-in for the content SDK's (DP) ad listener: every call optional.
 */
package com.bytedance.sdk.dp;

import java.util.Map;

public interface IDPAdListener {

    default void onDPAdRequest(Map<String, Object> extraInfo) {
    }

    default void onDPAdRequestSuccess(Map<String, Object> extraInfo) {
    }

    default void onDPAdRequestFail(int code, String message, Map<String, Object> extraInfo) {
    }

    default void onDPAdFillFail(Map<String, Object> extraInfo) {
    }

    default void onDPAdClicked(Map<String, Object> extraInfo) {
    }

    default void onDPAdShow(Map<String, Object> extraInfo) {
    }

    default void onDPAdPlayStart(Map<String, Object> extraInfo) {
    }

    default void onDPAdPlayPause(Map<String, Object> extraInfo) {
    }

    default void onDPAdPlayContinue(Map<String, Object> extraInfo) {
    }

    default void onDPAdPlayComplete(Map<String, Object> extraInfo) {
    }
}
