/*
 * A device-based automatic login request. Chained setters fill the device id, Android id, pid and
 * OAID parameters, and the Bean returns the user's id and token. It matches AutoLoginApi except
 * for its endpoint, and its nested types are its own, separate from AutoLoginApi's.
 */
package com.zensario.ahkh.http.api;

import com.hjq.http.config.IRequestApi;

/**
 *    desc   : 电视盒子注册接口
 */
public final class AutoBoxLoginApi implements IRequestApi {
    @Override
    public String getApi() {
        return "api/user/zidong_login2";
    }

    private String device_id;

    private String android_id;

    private String pid;

    private String oaid;
    private String imei_id;
    private String pname;
    private String android_version;
    private String sha;

    public AutoBoxLoginApi setDevice_id(String device_id) {
        this.device_id = device_id;
        return this;
    }

    public AutoBoxLoginApi setAndroid_id(String android_id) {
        this.android_id = android_id;
        return this;
    }

    public AutoBoxLoginApi setPid(String pid) {
        this.pid = pid;
        return this;
    }

    public AutoBoxLoginApi setOaid(String oaid) {
        this.oaid = oaid;
        return this;
    }

    public static final class Bean {

        /**
         * The field and its type share the name userinfo, which Java allows because types and
         * variables live in separate namespaces.
         */
        private userinfo userinfo;

        public userinfo getUserinfo() {
            return userinfo;
        }
    }


    /**
     * A separate holder with only a pid and its getter and setter. It is not part of the Bean
     * response.
     */
    public static final class ClipboardBean {

        private String pid;

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }
    }

    public static final class userinfo {
        private String user_id;
        private String token;

        public String getUser_id() {
            return user_id;
        }

        public String getToken() {
            return token;
        }
    }
}
