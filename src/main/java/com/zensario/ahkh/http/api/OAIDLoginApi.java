/*
 * Logs in by device identity. Eight string fields (oaid, android_id, sha, imei_id,
 * android_version, device_id, pid and pname) are set through chaining setters and sent to
 * api/user/zidong_login2. The reply maps to Bean, whose userinfo gives the user_id and token.
 * ClipboardBean is a separate holder for a single pid with a getter and setter; no code here links
 * it to the request's own pid field.
 */
package com.zensario.ahkh.http.api;

import com.hjq.http.config.IRequestApi;

public final class OAIDLoginApi implements IRequestApi{

    private String oaid;
    private String android_id;
    private String sha;
    private String imei_id;
    private String android_version;
    private String device_id;

    private String pid;
    private String pname;

    public OAIDLoginApi setImei_id(String imei_id) {
        this.imei_id = imei_id;
        return this;
    }
    public OAIDLoginApi setAndroid_version(String android_version) {
        this.android_version = android_version;
        return this;
    }
    public OAIDLoginApi setDevice_id(String device_id) {
        this.device_id = device_id;
        return this;
    }

    public OAIDLoginApi setAndroid_id(String android_id) {
        this.android_id = android_id;
        return this;
    }

    public OAIDLoginApi setPid(String pid) {
        this.pid = pid;
        return this;
    }

    public OAIDLoginApi setOaid(String oaid) {
        this.oaid = oaid;
        return this;
    }

    public OAIDLoginApi setSha(String sha) {
        this.sha = sha;
        return this;
    }

    public OAIDLoginApi setPname(String pname) {
        this.pname = pname;
        return this;
    }

    @Override
    public String getApi() {
        return "api/user/zidong_login2";
    }
    public final static class ClipboardBean {
        private String pid;
        public String getPid() {
            return pid;
        }
        public void setPid(String pid) {
            this.pid = pid;
        }
    }
    public final static class Bean {
        /**
         * getUserinfo returns null when the reply lacks userinfo, so getUserinfo().getToken()
         * throws NullPointerException in that case.
         */
        private userinfo userinfo;
        public userinfo getUserinfo() {
            return userinfo;
        }
    }
    public final static class userinfo {
        public String getUser_id() {
            return user_id;
        }

        private String user_id;

        public String getToken() {
            return token;
        }

        private String token;
    }
}
