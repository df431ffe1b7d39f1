/*
 * Stand-in for ToBid's (WindMill) WindMillError.
 */
package com.windmill.sdk;

import adsim.AdSim;

public class WindMillError {

    private final int errorCode;
    private final String message;

    public WindMillError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    /** The error an empty placement fails with. */
    public static WindMillError noFill() {
        return new WindMillError(AdSim.NO_FILL_CODE, AdSim.NO_FILL_MESSAGE);
    }
}
