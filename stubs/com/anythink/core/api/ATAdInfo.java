/*
 * Stand-in for Taku's (AnyThink) ATAdInfo: the placement, a show id and an eCPM.
 */
package com.anythink.core.api;

public class ATAdInfo {

    private final String placementId;
    private final String showId;

    public ATAdInfo(String placementId, String showId) {
        this.placementId = placementId;
        this.showId = showId;
    }

    /**
     * Always 1.0 in this stub; the real SDK reports the eCPM of the ad shown.
     */
    public double getEcpm() {
        return 1.0;
    }

    public String getShowId() {
        return showId;
    }

    @Override
    public String toString() {
        return "ATAdInfo{placementId=" + placementId + ", showId=" + showId + "}";
    }
}
