/*
 * Custom View that draws one dashed line, either horizontally or vertically through the centre of
 * its bounds. The constructor reads the dash gap, dash length, thickness, colour and orientation
 * from styled attributes, falling back to defaults. It then builds a single Paint that every draw
 * reuses. onDraw takes the current width and height on each pass, so the line follows the view's
 * size after layout changes.
 */
package com.seltevex.android.sdk.proview.utils.customeview.generic;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.seltevex.android.sdk.proview.R;

import kotlin.jvm.internal.Intrinsics;

public final class DividerView extends View {

    /**
     * Built once in the constructor and shared by every onDraw call.
     */
    public final Paint paint;
    /**
     * 0 means horizontal; any other value draws a vertical line.
     */
    public int orientation;

    public DividerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkParameterIsNotNull(context, "context");
        int color;
        int dash_gap;
        int dash_length;
        int dash_thickness;
        // Default style attribute and resource are both 0, so only the XML attributes and the
        // theme supply values.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ProviewDividerView, 0, 0);
        Intrinsics.checkExpressionValueIsNotNull(typedArray, "context.theme.obtainStyl…ProviewDividerView, 0, 0)");

        try {
            // These fallbacks are raw pixels rather than dp, so a 5-pixel dash looks smaller on
            // dense screens.
            dash_gap = typedArray.getDimensionPixelSize(R.styleable.ProviewDividerView_proview_dash_gap, 5);
            dash_length = typedArray.getDimensionPixelSize(R.styleable.ProviewDividerView_proview_dash_length, 5);
            dash_thickness = typedArray.getDimensionPixelSize(R.styleable.ProviewDividerView_proview_dash_thickness, 3);
            color = typedArray.getColor(R.styleable.ProviewDividerView_proview_color, Color.BLACK);
            orientation = typedArray.getInt(R.styleable.ProviewDividerView_proview_orientation, 0);
        } finally {
            // Recycling in finally releases the array even if a read throws.
            typedArray.recycle();
        }

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        // The stroke is centred on the line, so half the thickness falls on each side.
        paint.setStrokeWidth(dash_thickness);
        // Intervals alternate on and off lengths from phase 0; with the defaults the line is 5 px
        // drawn, then 5 px blank.
        paint.setPathEffect(new DashPathEffect(new float[]{dash_length, dash_gap}, 0f));
    }

    @Override
    public void onDraw(Canvas canvas) {
        Intrinsics.checkParameterIsNotNull(canvas, "canvas");
        float startX;
        float startY;
        float stopX;
        float stopY;

        // Orientation 0 draws a horizontal line through the middle, otherwise a vertical one
        if (orientation == 0) {
            startX = 0f;
            // For a view 40 px tall, the line runs at y = 20 from x = 0 to the full width.
            startY = getHeight() * 0.5f;
            stopX = (float) getWidth();
            stopY = getHeight() * 0.5f;
        } else {
            // For a view 30 px wide, the line runs at x = 15 from top to bottom.
            startX = getWidth() * 0.5f;
            startY = 0f;
            stopX = getWidth() * 0.5f;
            stopY = (float) getHeight();
        }

        canvas.drawLine(startX, startY, stopX, stopY, paint);
    }

}
