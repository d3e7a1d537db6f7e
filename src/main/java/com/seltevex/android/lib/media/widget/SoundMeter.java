/*
 * Draws a vertical level meter. On each draw, onDraw pulls one amplitude from the AmplitudeSource
 * and scales it against maxAmplitude. It then fills the bar from the bottom up with a gradient,
 * over a white background, an outlined border and a fixed reference line. onMeasure rebuilds the
 * gradient for the measured height, while the paints, rectangles and factor are reused and re-set
 * on every draw rather than allocated per frame. The meter changes on screen only when something
 * invalidates it.
 */
package com.seltevex.android.lib.media.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

public final class SoundMeter extends View {
    /**
     * When null, getAmplitude returns 0, so the bar draws empty.
     */
    public AmplitudeSource amplitudeSource;
    public RectF backRectF;
    public Paint backgroundPaint;
    public RectF fillRectF;
    public Paint fillPaint;
    public float factor;
    public LinearGradient shader;
    public Paint strokePaint;
    public RectF strokeRectF;
    public final float levelOffset = 0.25f;
    /**
     * Amplitude that fills the bar to the top; setMax_amplitude replaces it.
     */
    public float maxAmplitude = 7000.0f;
    public final float minAmplitude = 1750.0f;
    public boolean enabled;
    // Set while nothing is recording; the redraw ticker stops then.
    public boolean stopped;

    // Supplies the current amplitude to draw.
    public interface AmplitudeSource {
        double readAmplitude();
    }

    public SoundMeter(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.backgroundPaint = new Paint();
        this.strokePaint = new Paint();
        this.fillPaint = new Paint();
        this.backRectF = new RectF();
        this.strokeRectF = new RectF();
        this.fillRectF = new RectF();
    }

    /**
     * These accessors expose the drawing state, but onDraw re-sets the paint styles and colors,
     * all three rectangles and factor on every frame, and onMeasure replaces shader, so values set
     * through them last only until the next draw or measure.
     */
    public final Paint getBackground_paint$proview_android_sdk_externalRelease() {
        return this.backgroundPaint;
    }

    public final void setBackground_paint$proview_android_sdk_externalRelease(Paint paint) {
        this.backgroundPaint = paint;
    }

    public final RectF getBackRectF$proview_android_sdk_externalRelease() {
        return this.backRectF;
    }

    public final void setBackRectF$proview_android_sdk_externalRelease(RectF rectF) {
        this.backRectF = rectF;
    }

    public final Paint getStroke_paint$proview_android_sdk_externalRelease() {
        return this.strokePaint;
    }

    public final void setStroke_paint$proview_android_sdk_externalRelease(Paint paint) {
        this.strokePaint = paint;
    }

    public final RectF getStrokeRectF$proview_android_sdk_externalRelease() {
        return this.strokeRectF;
    }

    public final void setStrokeRectF$proview_android_sdk_externalRelease(RectF rectF) {
        this.strokeRectF = rectF;
    }

    public final Paint getFill_paint$proview_android_sdk_externalRelease() {
        return this.fillPaint;
    }

    public final void setFill_paint$proview_android_sdk_externalRelease(Paint paint) {
        this.fillPaint = paint;
    }

    public final RectF getFillRectF$proview_android_sdk_externalRelease() {
        return this.fillRectF;
    }

    public final void setFillRectF$proview_android_sdk_externalRelease(RectF rectF) {
        this.fillRectF = rectF;
    }

    public final float getFactor$proview_android_sdk_externalRelease() {
        return this.factor;
    }

    public final void setFactor$proview_android_sdk_externalRelease(float f) {
        this.factor = f;
    }

    public final LinearGradient getShader$proview_android_sdk_externalRelease() {
        return this.shader;
    }

    public final void setShader$proview_android_sdk_externalRelease(LinearGradient linearGradient) {
        this.shader = linearGradient;
    }

    public final void setAmplitudeRender(AmplitudeSource onDrawAmplitude) {
        this.amplitudeSource = onDrawAmplitude;
    }

    private final double getAmplitude() {
        AmplitudeSource source = this.amplitudeSource;
        return source != null ? source.readAmplitude() : 0.0d;
    }

    public final void setMax_amplitude(float value) {
        this.maxAmplitude = value;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Spans y from 0 to the measured height, the first color at the top and the second at the
        // bottom, so a low level shows only the bottom color and a rising level reveals more of
        // the top color.
        this.shader = new LinearGradient(0.0f, 0.0f, 0.0f, (float) getMeasuredHeight(), Color.rgb(2, 187, 102), Color.rgb(255, 99, 71), Shader.TileMode.MIRROR);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // One pixel is taken off each size so the background, inset from 1 to size minus 1, sits
        // inside the border drawn over the full view.
        int measuredWidth = getMeasuredWidth() - 1;
        int measuredHeight = getMeasuredHeight() - 1;
        this.backgroundPaint.setStyle(Paint.Style.FILL);
        this.backgroundPaint.setAntiAlias(true);
        this.backgroundPaint.setColor(Color.rgb(255, 255, 255));
        this.backRectF.set(1.0f, 1.0f, (float) measuredWidth, (float) measuredHeight);
        canvas.drawRect(this.backRectF, this.backgroundPaint);
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setColor(-16777216);
        this.strokeRectF.set(0.0f, 0.0f, (float) getMeasuredWidth(), (float) getMeasuredHeight());
        canvas.drawRect(this.strokeRectF, this.strokePaint);
        this.fillPaint.setStyle(Paint.Style.FILL);
        Paint paint = this.fillPaint;
        LinearGradient linearGradient = this.shader;
        paint.setShader(linearGradient);
        this.fillPaint.setAntiAlias(true);
        // The reference line sits a quarter of the height above the bottom: with measuredHeight
        // 400, y is 0.75 * 400 = 300.
        float baseY = ((float) 1) - this.levelOffset;
        float y = ((float) measuredHeight) * baseY;
        canvas.drawLine(0.0f, y, (float) measuredWidth, y, this.strokePaint);
        // factor becomes the fill top as a fraction of the height from the top: amplitude 3500
        // over the default 7000 gives 0.5, so the fill spans y 200 to 400; amplitude 0 gives 1 and
        // an empty fill, and amplitudes above the maximum put the top above the view.
        this.factor = (float) getAmplitude();
        this.factor /= this.maxAmplitude;
        this.factor = ((float) 1) - this.factor;
        this.fillRectF.set(0.0f, ((float) measuredHeight) * this.factor, (float) measuredWidth, (float) measuredHeight);
        canvas.drawRect(this.fillRectF, this.fillPaint);
    }
}
