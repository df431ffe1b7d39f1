/*
 * Immutable pair of an ad slot id and its key; AdOther copies both values into the JSON extra
 * string for rewarded ads.
 */
package com.zensario.ahkh.eggad.zyn.task.adbidding;

/**
 * 广告位 id 与其 key
 */
public class AdBiddingBean {

    private final String guanggaoweiid;
    private final String key;

    public AdBiddingBean(String guanggaoweiid, String key) {
        this.guanggaoweiid = guanggaoweiid;
        this.key = key;
    }

    public String getGuanggaoweiid() {
        return guanggaoweiid;
    }

    public String getKey() {
        return key;
    }
}
