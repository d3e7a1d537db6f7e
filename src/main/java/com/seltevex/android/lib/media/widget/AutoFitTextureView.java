/*
 * Measures a TextureView to the width-to-height proportion set through setAspectRatio, which
 * stores both terms and requests a new layout. onMeasure keeps the offered size while either term
 * is zero. Otherwise it enlarges one side so the view covers the offered area at that proportion.
 */
package com.seltevex.android.lib.media.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;
import android.view.View;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AutoFitTextureView extends TextureView {
    public int ratioWidth;
    public int ratioHeight;

    public AutoFitTextureView(Context context, AttributeSet attr) {
        this(context, attr, 0, 4, (DefaultConstructorMarker) null);
    }

    public AutoFitTextureView(Context context, AttributeSet attr, int defStyleAttr) {
        super(context, attr, defStyleAttr);
    }

    // Default-argument constructor: bit 2 of mask drops the attributes, bit 4 the style.
    public AutoFitTextureView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public final void setAspectRatio(int width, int height) {
        // Zero passes this check and switches fitting off in onMeasure.
        if (width < 0 || height < 0) {
            throw new IllegalArgumentException("Size cannot be negative.");
        }
        this.ratioWidth = width;
        this.ratioHeight = height;
        requestLayout();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        int height = View.MeasureSpec.getSize(heightMeasureSpec);
        if (this.ratioWidth == 0 || this.ratioHeight == 0) {
            setMeasuredDimension(width, height);
            return;
        }
        int newWidth = (this.ratioWidth * height) / this.ratioHeight;
        // Integer math truncates; with 4:3 at 1080x1920, newWidth is 4*1920/3 = 2560, which 1080
        // does not exceed, so the view measures 2560x1920.
        if (width > newWidth) {
            setMeasuredDimension(width, (this.ratioHeight * width) / this.ratioWidth);
        } else {
            setMeasuredDimension(newWidth, height);
        }
    }
}
