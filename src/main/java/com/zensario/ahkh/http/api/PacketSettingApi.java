/*
 * Requests api/redbagmxd.redbag/getRedbagSet with no parameters and reads four int settings
 * through Bean: redbag_cha, xxl_cha, jl_cha and cp_cha. Each reads 0 when it is absent from the
 * reply.
 */
package com.zensario.ahkh.http.api;

import com.hjq.http.config.IRequestApi;

/**
 * desc   : 开红包配置接口
 */
public class PacketSettingApi implements IRequestApi {

    @Override
    public String getApi() {
        return "api/redbagmxd.redbag/getRedbagSet";
    }

    public static final class Bean {
        public int getRedbag_cha() {
            return redbag_cha;
        }

        private int redbag_cha;

        public int getXxl_cha() {
            return xxl_cha;
        }

        private int xxl_cha;

        public int getJl_cha() {
            return jl_cha;
        }

        private int jl_cha;

        public int getCp_cha() {
            return cp_cha;
        }

        private int cp_cha;

    }
}
