/*
 * A FrameLayout subclass with only the two standard constructors and no extra behaviour.
 */
package com.zensario.ahkh.widget.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 广告容器
 */
public final class MaxLayout extends FrameLayout {

    public MaxLayout(Context context) {
        super(context);
    }

    public MaxLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
