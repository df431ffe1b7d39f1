package com.zensario.ahkh.eggad.zyn;

import android.util.Base64;

public final class gvic {

    /**
     * Base64 text of the bytes, on one line (it may be sent as a header)
     */
    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
