/*
 * Draws a rectangle outline over a transparent bitmap that fills the view. The bitmap is rebuilt
 * at the current view size when the size changes to a positive one or when setRect supplies a new
 * rectangle. Each rebuild invalidates the view, so onDraw paints the bitmap and then the outline
 * with the shared stroke paint.
 */
package com.seltevex.android.lib.media.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public class OverlayView extends View {
    public Bitmap bitmap;
    public Canvas canvas = new Canvas();
    public Paint paint;
    public Rect rect;

    /**
     * Sets up a round-joined 12-pixel stroke; onDraw replaces the color set here before each
     * outline.
     */
    public final void initPaint() {
        this.paint = new Paint();
        this.paint.setAntiAlias(true);
        this.paint.setDither(true);
        this.paint.setColor(-16777216);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeJoin(Paint.Join.ROUND);
        this.paint.setStrokeCap(Paint.Cap.ROUND);
        this.paint.setStrokeWidth(12.0f);
        TypedValue.applyDimension(1, 24.0f, getContext().getResources().getDisplayMetrics());
    }

    public OverlayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OverlayView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaint();
    }

    /**
     * Uses the current width and height, which Bitmap.createBitmap rejects when zero, so it needs
     * a laid-out view; the canvas field is pointed at each new bitmap.
     */
    public void updateBitmap() {
        this.bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        this.bitmap.eraseColor(0);
        this.canvas.setBitmap(this.bitmap);
        invalidate();
    }

    public Bitmap getBitmap() {
        return this.bitmap;
    }

    public Rect getRect() {
        return this.rect;
    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.drawColor(0);
        // The bitmap is null until onSizeChanged (at a positive size) or setRect has run.
        canvas.drawBitmap(this.bitmap, 0.0f, 0.0f, null);
        this.paint.setColor(-256);
        Rect rect = this.rect;
        // A null rect leaves only the bitmap drawn.
        if (rect != null) {
            canvas.drawRect(rect, this.paint);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0) {
            updateBitmap();
        }
    }

    public void setPaint(Paint mPaint) {
        this.paint = mPaint;
    }

    public void setRect(Rect mRect) {
        this.rect = mRect;
        updateBitmap();
    }
}
