/*
 * Stand-in for the novel SDK's reward result: whether the reward was verified.
 */
package com.bytedance.sdk.nov.api;

import java.util.Map;

public class NovRewardAdResult {

    public final boolean isVerify;

    public NovRewardAdResult(boolean isVerify, Map<String, ?> extra) {
        this.isVerify = isVerify;
    }
}
