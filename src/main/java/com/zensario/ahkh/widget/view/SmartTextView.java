/*
 * An AppCompatTextView subclass with only the code and XML constructors, adding no behaviour.
 */
package com.zensario.ahkh.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 文本控件
 */
public final class SmartTextView extends AppCompatTextView {

    public SmartTextView(Context context) {
        super(context);
    }

    public SmartTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
