/*
 * Stand-in for EasyHttp's IRequestApi (com.hjq.http, not served): a request's path.
 */
package com.hjq.http.config;

public interface IRequestApi {

    String getApi();
}
