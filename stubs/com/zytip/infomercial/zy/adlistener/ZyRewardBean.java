/*
 * Stand-in for the Zy ad network's reward (com.zytip.infomercial.zy): the key of the rewarded slot.
 */
package com.zytip.infomercial.zy.adlistener;

public class ZyRewardBean {

    private final String key;

    public ZyRewardBean(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
