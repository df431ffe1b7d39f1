/*
 * Lets any implementing class show short toasts through the application context.
 */
package com.zensario.ahkh.action;

import android.widget.Toast;

import com.zensario.ahkh.other.AppConfig;

/**
 * 吐司意图（在主线程调用）
 */
public interface ToastAction {

    default void toast(CharSequence text) {
        Toast.makeText(AppConfig.getApp(), text, Toast.LENGTH_SHORT).show();
    }

    default void toast(Object object) {
        // String.valueOf turns a null object into the text null.
        toast(String.valueOf(object));
    }
}
