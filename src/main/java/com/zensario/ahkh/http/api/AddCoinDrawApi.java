/*
 * A coin-claim request whose only value is a key sent as an HTTP header. The Bean carries back the
 * coin amount and a key as Strings, both with setters so they can be changed after reading.
 */
package com.zensario.ahkh.http.api;

import com.hjq.http.annotation.HttpHeader;
import com.hjq.http.config.IRequestApi;
import com.zensario.ahkh.manager.MMkvManager;

/**
 *    desc   : 任务领取接口
 */
public final class AddCoinDrawApi implements IRequestApi {
    @Override
    public String getApi() {
        return "api/duanshipin/add_jinbi";
    }

    @HttpHeader
    private String key;

    /**
     * Reads the key from MMkvManager at call time, so call it just before sending. Until it is
     * called, the header field stays null.
     */
    public AddCoinDrawApi setKey() {
        this.key = MMkvManager.getAddCoinKey();
        return this;
    }
    public static final class Bean {

        private String jinbi;

        private String key;

        public String getJinbi() {
            return jinbi;
        }

        public void setJinbi(String jinbi) {
            this.jinbi = jinbi;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }
    }
}
