/*
 * Sends one Base64 value, px, to api/fanzuobi.qianduan/fcz2 and declares no reply type.
 */
package com.zensario.ahkh.http.api;

import android.util.Base64;

import com.hjq.http.config.IRequestApi;

public final class GetCivApi implements IRequestApi {

    private String px;

    public GetCivApi setPx(String info) {
        // NO_WRAP keeps the output on one line; info.getBytes() uses the platform default charset.
        px = Base64.encodeToString(info.getBytes(), Base64.NO_WRAP);
        return this;
    }

    @Override
    public String getApi() {
        return "api/fanzuobi.qianduan/fcz2";
    }

}
