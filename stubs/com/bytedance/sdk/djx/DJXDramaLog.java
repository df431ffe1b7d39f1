/*
 * Stand-in for the drama SDK's (DJX) home log event; the log goes to the SDK's server, which is
 * not rebuilt.
 */
package com.bytedance.sdk.djx;

public class DJXDramaLog {

    public static DJXDramaLog obtain(DramaEvent event) {
        return new DJXDramaLog();
    }

    public enum DramaEvent {
        APP_ACTIVATE, CLIENT_SHOW, ENTER_CATEGORY, STAY_CATEGORY
    }
}
