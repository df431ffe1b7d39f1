/*
 * Sends a key and content pair, set together through setError, to api/hongyun.expand/addError; the
 * empty Bean means no reply field is read.
 */
package com.zensario.ahkh.http.api;

import com.hjq.http.config.IRequestApi;

public final class GetAddErrorApi implements IRequestApi{
    private String key;
    private String content;

    public GetAddErrorApi setError(String key,String content) {
        this.key = key;
        this.content = content;
        return this;
    }

    @Override
    public String getApi() {
        return "api/hongyun.expand/addError";
    }

    public final static class Bean {
    }
}
