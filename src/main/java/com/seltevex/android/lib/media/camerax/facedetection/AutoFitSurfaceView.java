/*
 * Measures a SurfaceView to the shape given by aspectRatio while covering at least the space its
 * parent offers. onMeasure keeps one offered side and enlarges the other, so the view may extend
 * past its bounds instead of leaving empty bands. A ratio of zero, the field's initial value,
 * leaves the offered size unchanged.
 */
package com.seltevex.android.lib.media.camerax.facedetection;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.view.View;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.math.MathKt;

public final class AutoFitSurfaceView extends SurfaceView {
    public float aspectRatio;

    public AutoFitSurfaceView(Context context, AttributeSet attr) {
        this(context, attr, 0, 4, (DefaultConstructorMarker) null);
    }

    public AutoFitSurfaceView(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
    }

    // Default-argument constructor: bit 2 of mask drops the attributes, bit 4 the style.
    public AutoFitSurfaceView(Context context, AttributeSet attributeSet, int defStyle, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyle);
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        int width = View.MeasureSpec.getSize(widthSpec);
        int height = View.MeasureSpec.getSize(heightSpec);
        float ratio = this.aspectRatio;
        if (ratio != 0.0f) {
            // In portrait the ratio is inverted, so 4/3 becomes 0.75 and the target shape is 3:4
            // rather than 4:3.
            if (width <= height) {
                ratio = 1.0f / ratio;
            }
            float width2 = (float) width;
            float height2 = ((float) height) * ratio;
            // The smaller side grows: at 1080x1920 with ratio 0.75, height times ratio is 1440,
            // which exceeds 1080, so the width becomes 1440.
            if (width2 < height2) {
                width = MathKt.roundToInt(height2);
            } else {
                height = MathKt.roundToInt(width2 / ratio);
            }
        }
        setMeasuredDimension(width, height);
    }
}
