package com.zensario.ahkh.http.api;

import com.hjq.http.config.IRequestApi;
import com.zensario.ahkh.eggad.zyn.gvic;

public final class GetCivApi implements IRequestApi {

    private String px;

    /**
     * Encodes the bytes of info in the platform default charset. A null info throws
     * NullPointerException.
     */
    public GetCivApi setPx(String info) {
        String TopName = info;
        String encname = gvic.encode(TopName.getBytes());
        px = encname;
        return this;
    }

    @Override
    public String getApi() {
        return "api/fanzuobi.qianduan/fcz2";
    }

}
