/*
 * Stand-in for Taku's (AnyThink) AdError.
 */
package com.anythink.core.api;

public class AdError {

    private final String code;
    private final String desc;

    public AdError(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * Returns desc here; the SDK gives the network's own message.
     */
    public String getPlatformMSG() {
        return desc;
    }

    public String getFullErrorInfo() {
        return "code:[ " + code + " ]desc:[ " + desc + " ]";
    }

    /** The error an empty placement fails with. */
    public static AdError noFill() {
        return new AdError(String.valueOf(adsim.AdSim.NO_FILL_CODE), adsim.AdSim.NO_FILL_MESSAGE);
    }
}
