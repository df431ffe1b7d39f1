/*
 * Stand-in for ShapeView's ShapeDrawableBuilder (com.hjq.shape, not served): solid and stroke
 * colours made into the view's background.
 */
package com.hjq.shape.builder;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class ShapeDrawableBuilder {

    private final View view;
    private int solidColor;
    private int strokeColor;

    public ShapeDrawableBuilder(View view) {
        this.view = view;
    }

    public ShapeDrawableBuilder setSolidColor(int color) {
        solidColor = color;
        return this;
    }

    public ShapeDrawableBuilder setStrokeColor(int color) {
        strokeColor = color;
        return this;
    }

    public void intoBackground() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(solidColor);
        // The stroke width is fixed at one dp, rounded to pixels (3 px at density 3.0), unlike the
        // library, where it can be set.
        drawable.setStroke(Math.round(view.getResources().getDisplayMetrics().density), strokeColor);
        view.setBackground(drawable);
    }
}
