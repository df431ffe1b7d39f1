/*
 * Stand-in for the novel SDK's page: the chapter it belongs to.
 */
package com.bytedance.sdk.nov.api.model;

public class NovPage {

    private final String chapterId;

    public NovPage(String chapterId) {
        this.chapterId = chapterId;
    }

    public String getChapterId() {
        return chapterId;
    }
}
