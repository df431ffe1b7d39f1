/*
 * Stand-in for ToBid's (WindMill) AdInfo: the id of one showing.
 */
package com.windmill.sdk.models;

public class AdInfo {

    private final String transId;

    public AdInfo(String transId) {
        this.transId = transId;
    }

    public String getTransId() {
        return transId;
    }
}
