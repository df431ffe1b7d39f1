/*
 * A login request carrying just a mobile number. Its chained setter fills that one parameter, and
 * the response Bean wraps a user record with an id and a token.
 */
package com.zensario.ahkh.http.api;

import com.hjq.http.config.IRequestApi;

/**
 *    desc   : 登录接口
 */
public final class AccountLogin717Api implements IRequestApi {
    @Override
    public String getApi() {
        return "api/duijie.sixi/sx_login";
    }

    private String mobile;

    public AccountLogin717Api setMobile(String mobile) {
        this.mobile = mobile;
        return this;
    }

    public static final class Bean {

        /**
         * Typed as AutoLoginApi.userinfo, not as this class's own nested userinfo, so callers read
         * the id and token through that class.
         */
        private AutoLoginApi.userinfo userinfo;

        public AutoLoginApi.userinfo getUserinfo() {
            return userinfo;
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
