/*
 * Stand-in for the drama SDK's (DJX) home log event.
 */
package com.bytedance.sdk.djx;

public class DJXDramaLog {

    public final DramaEvent event;

    private DJXDramaLog(DramaEvent event) {
        this.event = event;
    }

    public static DJXDramaLog obtain(DramaEvent event) {
        return new DJXDramaLog(event);
    }

    public enum DramaEvent {
        APP_ACTIVATE, CLIENT_SHOW, ENTER_CATEGORY, STAY_CATEGORY
    }
}
