/*
 * Stand-in for the novel SDK's reward result.
 */
package com.bytedance.sdk.nov.api;

import java.util.Map;

public class NovRewardAdResult {

    public final boolean isVerify;
    public final Map<String, ?> extra;

    public NovRewardAdResult(boolean isVerify, Map<String, ?> extra) {
        this.isVerify = isVerify;
        this.extra = extra;
    }
}
