/*
 * Stand-in for the drama SDK's (DJX) extra result info: whether a further page exists.
 */
package com.bytedance.sdk.djx.model;

public class DJXOthers {

    public boolean hasMore;

    public DJXOthers(boolean hasMore) {
        this.hasMore = hasMore;
    }
}
