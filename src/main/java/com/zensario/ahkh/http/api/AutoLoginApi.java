/*
 * A device-based automatic login request. Chained setters fill the device id, Android id, pid and
 * OAID, and the Bean carries the resulting user id and token. Its nested userinfo is also the type
 * returned by the Beans of AccountLoginApi and AccountLogin717Api, so a change to it affects all
 * three.
 */
package com.zensario.ahkh.http.api;

import com.hjq.http.config.IRequestApi;

/**
 *    desc   : 自动登录接口
 */
public final class AutoLoginApi implements IRequestApi {
    @Override
    public String getApi() {
        return "api/user/zidong_login";
    }

    private String device_id;

    private String android_id;

    private String pid;

    private String oaid;
    private String imei_id;
    private String pname;
    private String android_version;
    private String sha;

    public AutoLoginApi setDevice_id(String device_id) {
        this.device_id = device_id;
        return this;
    }

    public AutoLoginApi setAndroid_id(String android_id) {
        this.android_id = android_id;
        return this;
    }

    public AutoLoginApi setPid(String pid) {
        this.pid = pid;
        return this;
    }

    public AutoLoginApi setOaid(String oaid) {
        this.oaid = oaid;
        return this;
    }

    public static final class Bean {

        private userinfo userinfo;

        public userinfo getUserinfo() {
            return userinfo;
        }
    }


    /**
     * Holds only a pid with a getter and setter; none of the request setters read it.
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

    /**
     * Has no setters, so its two values can only come from whatever fills the private fields
     * directly.
     */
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
