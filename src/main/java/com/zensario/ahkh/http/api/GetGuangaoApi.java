/*
 * Requests api/hongyun.index/getGuangao with no parameters and exposes the reply's single
 * hongyun_jiangli value as a string through Bean.
 */
package com.zensario.ahkh.http.api;

import com.hjq.http.config.IRequestApi;

public final class GetGuangaoApi implements IRequestApi {

    @Override
    public String getApi() {
        return "api/hongyun.index/getGuangao";
    }

    public final static class Bean {
        public String getHongyun_jiangli() {
            return hongyun_jiangli;
        }

        private String hongyun_jiangli;
    }
}
