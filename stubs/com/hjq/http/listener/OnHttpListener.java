/*
 * Stand-in for EasyHttp's OnHttpListener (com.hjq.http, not served): called on the main thread.
 */
package com.hjq.http.listener;

public interface OnHttpListener<T> {

    void onHttpSuccess(T result);

    void onHttpFail(Throwable throwable);
}
