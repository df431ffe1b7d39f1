/*
 * Sends a showid and type to api/guanggaoxin/get_detail and reads back a Bean of four strings:
 * appid, data, guanggaoweiid and key. All but appid also have setters, so a caller can overwrite
 * them after the reply arrives.
 */
package com.zensario.ahkh.http.api;

import com.hjq.http.config.IRequestApi;

public final class GetOvvApi implements IRequestApi {
    private String showid;
    private String type;

    /**
     * Despite its name, this method also sets type, so both values must be passed on every call.
     */
    public GetOvvApi setShowid(String showid,String type) {
        this.showid = showid;
        this.type = type;
        return this;
    }
    @Override
    public String getApi() {
        return "api/guanggaoxin/get_detail";
    }


    public final static class Bean {
        public String getAppid() {
            return appid;
        }

        private String appid;

        public String getData() {
            return data;
        }
        public void setData(String data) {
            this.data = data;
        }
        private String data;

        public String getGuanggaoweiid() {
            return guanggaoweiid;
        }
        public void setGuanggaoweiid(String guanggaoweiid) {
            this.guanggaoweiid = guanggaoweiid;
        }
        private String guanggaoweiid;

        public String getKey() {
            return key;
        }
        public void setKey(String key) {
            this.key = key;
        }
        private String key;
    }
}
