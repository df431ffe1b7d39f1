/*
 * Stand-in for the novel SDK's story: its chapter count.
 */
package com.bytedance.sdk.nov.api.model;

public class NovStory {

    private final int total;

    public NovStory(int total) {
        this.total = total;
    }

    public int getTotal() {
        return total;
    }
}
