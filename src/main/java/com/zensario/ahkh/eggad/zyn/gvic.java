package com.zensario.ahkh.eggad.zyn;

import android.util.Base64;

/**
 * Base64 编码
 */
public final class gvic {

    /**
     * 编码为单行 Base64（可放在请求头中）
     */
    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
