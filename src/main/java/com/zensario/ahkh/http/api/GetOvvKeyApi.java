/*
 * Sends a key, set through the chaining setKey, to api/hongyun.expand/checkKey. It reads the reply
 * into a Bean whose single key string has both a getter and a setter.
 */
package com.zensario.ahkh.http.api;

import com.hjq.http.config.IRequestApi;

public final class GetOvvKeyApi implements IRequestApi {
    private String showid;
    private String key;

    public GetOvvKeyApi setKey(String key) {
        this.key = key;
        return this;
    }

    @Override
    public String getApi() {
        return "api/hongyun.expand/checkKey";
    }


    public final static class Bean {
        private String key;
        public String getKey() {
            return key;
        }
        public void setKey(String key) {
            this.key = key;
        }
    }
}
