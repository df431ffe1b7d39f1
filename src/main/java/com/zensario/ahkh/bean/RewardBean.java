/*
 * Reward record: the post id and ECPM can only be written, and the reward transaction id can be
 * both set and read.
 */
package com.zensario.ahkh.bean;

/**
 * 激励广告的奖励
 */
public class RewardBean {

    private String postId;
    private String ECPM;
    private String transIdRewarded;

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public void setECPM(String ECPM) {
        this.ECPM = ECPM;
    }

    public String getTransIdRewarded() {
        return transIdRewarded;
    }

    public void setTransIdRewarded(String transIdRewarded) {
        this.transIdRewarded = transIdRewarded;
    }
}
