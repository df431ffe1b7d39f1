package com.zensario.ahkh.action;

import com.blankj.utilcode.util.ToastUtils;

/**
 * 吐司意图
 */
public interface ToastAction {

    default void toast(CharSequence text) {
        ToastUtils.showShort(text);
    }

    default void toast(Object object) {
        toast(String.valueOf(object));
    }
}
