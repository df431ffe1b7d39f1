/*
 * Posts a content and content_key pair to api/hongyun.index/jaizhi and reads back a single jiazhi
 * string in Bean.
 */
package com.zensario.ahkh.http.api;

import com.hjq.http.config.IRequestApi;

public final class GetAdPriceApi implements IRequestApi {
    private String content;
    private String content_key;

    /**
     * Sets both values in one call, so neither can be updated on its own.
     */
    public GetAdPriceApi setPrice(String content,String content_key) {
        this.content = content;
        this.content_key = content_key;
        return this;
    }

    @Override
    public String getApi() {
        return "api/hongyun.index/jaizhi";
    }

    public final static class Bean {
        public String getJiazhi() {
            return jiazhi;
        }

        private String jiazhi;

    }
}
