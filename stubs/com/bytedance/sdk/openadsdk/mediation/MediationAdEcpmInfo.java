/*
 * Stand-in for CSJ's mediation eCPM info.
 */
package com.bytedance.sdk.openadsdk.mediation;

public class MediationAdEcpmInfo {

    public String getEcpm() {
        return "1.00";
    }
}
