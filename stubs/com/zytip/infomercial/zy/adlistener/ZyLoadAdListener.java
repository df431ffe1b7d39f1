/*
 * Stand-in for the Zy ad network's load listener (com.zytip.infomercial.zy).
 */
package com.zytip.infomercial.zy.adlistener;

public interface ZyLoadAdListener {

    void callLoadSuccess();

    default void callLoadFail(int code, String msg) {
    }
}
