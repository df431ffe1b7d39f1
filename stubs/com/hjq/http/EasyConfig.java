/*
 * Stand-in for EasyHttp's EasyConfig (com.hjq.http, not served): the server's base URL, the
 * headers sent with every request and the OkHttp client.
 */
package com.hjq.http;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.OkHttpClient;

public final class EasyConfig {

    private static final EasyConfig INSTANCE = new EasyConfig();

    private final OkHttpClient client = new OkHttpClient();
    private final Map<String, String> headers = new ConcurrentHashMap<>();
    private volatile String server = "";

    public static EasyConfig getInstance() {
        return INSTANCE;
    }

    public EasyConfig setServer(String server) {
        this.server = server;
        return this;
    }

    public String getServer() {
        return server;
    }

    public EasyConfig addHeader(String key, String value) {
        headers.put(key, value);
        return this;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public OkHttpClient getClient() {
        return client;
    }
}
