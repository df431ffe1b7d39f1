/*
 * Stand-in for ToBid's (WindMill) AdInfo: the placement and the id of one showing.
 */
package com.windmill.sdk.models;

public class AdInfo {

    private final String placementId;
    private final String transId;

    public AdInfo(String placementId, String transId) {
        this.placementId = placementId;
        this.transId = transId;
    }

    public String getPlacementId() {
        return placementId;
    }

    public String getTransId() {
        return transId;
    }
}
