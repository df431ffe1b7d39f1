/*
 * Stand-in for CSJ's mediation manager of a rewarded video: the eCPM of the showing.
 */
package com.bytedance.sdk.openadsdk.mediation;

public class MediationRewardManager {

    public MediationAdEcpmInfo getShowEcpm() {
        return new MediationAdEcpmInfo();
    }
}
