/*
 * Logs in through api/user/db_login with username, uid, gid and cid, each set by a chaining
 * setter. The reply types have the same shape as OAIDLoginApi's: Bean wraps a userinfo holding
 * user_id and token, and ClipboardBean holds a single pid. They are still separate nested classes,
 * so values of one login's types cannot be passed where the other's are expected.
 */
package com.zensario.ahkh.http.api;

import com.hjq.http.config.IRequestApi;

public final class ScanAutoLoginApi implements IRequestApi{

    private String username;
    private String uid;
    private String gid;
    private String cid;

    public ScanAutoLoginApi setUsername(String username) {
        this.username = username;
        return this;
    }
    public ScanAutoLoginApi setUid(String uid) {
        this.uid = uid;
        return this;
    }
    public ScanAutoLoginApi setGid(String gid) {
        this.gid = gid;
        return this;
    }

    public ScanAutoLoginApi setCid(String cid) {
        this.cid = cid;
        return this;
    }

    @Override
    public String getApi() {
        return "api/user/db_login";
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
        private userinfo userinfo;
        public userinfo getUserinfo() {
            return userinfo;
        }
    }
    /**
     * user_id and token stay null when the reply omits them.
     */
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
