/*
 * Sends one ecpm string to api/hezi/guanggao/xinxiliu and reads an ecpm string back in Bean. Bean
 * also lets callers overwrite that value through setEcpm.
 */
package com.zensario.ahkh.http.api;

import com.hjq.http.config.IRequestApi;

public class NativeAdBackApi implements IRequestApi {
    private String ecpm;
    public NativeAdBackApi setEcpm(String ecpm) {
        this.ecpm = ecpm;
        return this;
    }
    @Override
    public String getApi() {
        return "api/hezi/guanggao/xinxiliu";
    }
    public static final class Bean {
        private String ecpm;
        public String getEcpm() {
            return ecpm;
        }
        public void setEcpm(String ecpm) {
            this.ecpm = ecpm;
        }
    }
}
