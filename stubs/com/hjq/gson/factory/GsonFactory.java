/*
 * Stand-in for GsonFactory (com.hjq.gson.factory, not served): one shared Gson instance.
 */
package com.hjq.gson.factory;

import com.google.gson.Gson;

public final class GsonFactory {

    /**
     * A plain Gson here, without GsonFactory's tolerant type adapters.
     */
    private static final Gson GSON = new Gson();

    public static Gson getSingletonGson() {
        return GSON;
    }
}
