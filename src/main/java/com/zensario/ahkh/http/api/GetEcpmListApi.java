/*
 * Requests api/hongyun.index/getJaizhi with no parameters and reads the reply's jiazhi value as a
 * string through Bean.
 */
package com.zensario.ahkh.http.api;

import com.hjq.http.config.IRequestApi;

public final class GetEcpmListApi implements IRequestApi {

    @Override
    public String getApi() {
        return "api/hongyun.index/getJaizhi";
    }

    public final static class Bean {
        public String getJiazhi() {
            return jiazhi;
        }

        private String jiazhi;

    }
}
