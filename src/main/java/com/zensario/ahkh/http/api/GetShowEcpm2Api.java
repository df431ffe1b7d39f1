/*
 * Reports to api/index/h5_callback. The values ecpm, status, requestid and key are request fields,
 * and px goes out separately, as its annotation marks. Each setter returns this, so a caller can
 * chain setEcpm, setStatus, setRequestid and setPx in any order before sending. The reply Bean
 * carries eight string values, such as timer, cishu, data and appid, readable through getters
 * only.
 */
package com.zensario.ahkh.http.api;

import android.util.Base64;

import com.hjq.http.annotation.HttpHeader;
import com.hjq.http.config.IRequestApi;

public final class GetShowEcpm2Api implements IRequestApi {
    private String ecpm;
    private String requestid;
    private String key;
    private String status;

    @HttpHeader
    private String px;

    public GetShowEcpm2Api setEcpm(String ecpm) {
        this.ecpm = ecpm;
        return this;
    }
    /**
     * Uses the same encoding as GetCivApi: the default-charset bytes of info go through
     * Base64.encodeToString with NO_WRAP. A null info throws NullPointerException.
     */
    public GetShowEcpm2Api setPx(String info) {
        px = Base64.encodeToString(info.getBytes(), Base64.NO_WRAP);
        return this;
    }

    public GetShowEcpm2Api setStatus(String status) {
        this.status = status;
        return this;
    }

    /**
     * Sets requestid and key as a pair; calling this again replaces both.
     */
    public GetShowEcpm2Api setRequestid(String requestid,String key) {
        this.requestid = requestid;
        this.key = key;
        return this;
    }

    @Override
    public String getApi() {
        return "api/index/h5_callback";
    }

    public final static class Bean {
        public String getTimer() {
            return timer;
        }
        private String timer;

        public String getCishu() {
            return cishu;
        }
        private String cishu;

        public String getCishu_count() {
            return cishu_count;
        }
        private String cishu_count;

        public String getData() {
            return data;
        }
        private String data;

        public String getStatus() {
            return status;
        }
        private String status;

        public String getType() {
            return type;
        }
        private String type;

        public String getAppid() {
            return appid;
        }
        private String appid;

        public String getGuanggaoweiid() {
            return guanggaoweiid;
        }
        private String guanggaoweiid;

    }
}
