/*
 * A request to the update_ad endpoint carrying one keys string, set through a setter that returns
 * the request for chaining.
 */
package com.zensario.ahkh.http.api;

import com.hjq.http.config.IRequestApi;

/**
 *    desc   : 点击数
 */
public final class AddClickApi implements IRequestApi {
    @Override
    public String getApi() {
        return "api/user/update_ad";
    }

    private String keys;

    public AddClickApi setKeys(String keys) {
        this.keys = keys;
        return this;
    }
}
