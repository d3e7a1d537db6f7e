/*
 * Draws the samples as connected line segments across the full width, centred vertically.
 * setSamples stores the array and calls invalidate, so onDraw reads whatever array is current at
 * draw time.
 */
package com.seltevex.android.sdk.proview.utils.customeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws the last batch of microphone samples as a wave.
 */
public final class WaveformView extends View {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public short[] samples;

    public WaveformView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(2f);
    }

    public final void setSamples(short[] samples) {
        // The array is kept by reference, so later changes to it show on the next draw.
        this.samples = samples;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        short[] data = samples;
        // Fewer than two samples give no segment, and a length of 1 would make step divide by
        // zero.
        if (data == null || data.length < 2) {
            return;
        }
        float width = getWidth();
        float middle = getHeight() / 2f;
        // Example: width 300 and 4 samples give step 100; sample 16384 sits at middle/2, and
        // -32768 reaches the bottom edge.
        float step = width / (data.length - 1);
        for (int i = 1; i < data.length; i++) {
            canvas.drawLine((i - 1) * step, middle - data[i - 1] * middle / 32768f, i * step, middle - data[i] * middle / 32768f, paint);
        }
    }
}
