/*
 * An account-and-password login request. Two chained setters fill its parameters, and the response
 * Bean exposes the user id and token of the user who logged in.
 */
package com.zensario.ahkh.http.api;

import com.hjq.http.config.IRequestApi;

/**
 *    desc   : 登录接口
 */
public final class AccountLoginApi implements IRequestApi {
    @Override
    public String getApi() {
        return "api/user/login";
    }

    private String account;

    private String password;

    public AccountLoginApi setAccount(String account) {
        this.account = account;
        return this;
    }

    public AccountLoginApi setPassword(String password) {
        this.password = password;
        return this;
    }

    public static final class Bean {

        /**
         * Holds an AutoLoginApi.userinfo, so the nested userinfo declared in this class is not the
         * one the Bean returns.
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
