/*
 * Draws a circular progress arc in a square area and animates it. init sets defaults and the
 * stroke Paint, while measuring and size changes keep the view square and fit the arc bounds
 * inside padding and stroke width. In determinate mode startAnimation turns the start angle once
 * and sweeps the arc from 0 to progress. In indeterminate mode it chains one expand-then-collapse
 * set per arc and restarts the chain when it ends, unless it was cancelled. Animators write fields
 * that onDraw reads, and attach, detach and visibility changes start or cancel them.
 */
package com.razorpay;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

class CircularProgressView extends View {

  public RectF bounds;
  public Paint paint;

  public float progress;
  public float maxProgress;
  public boolean indeterminate;
  public int strokeWidth;
  public int size = 0;

  /**
   * Defaults must be set before the Paint, since updatePaint reads arcColor and strokeWidth.
   * bounds stays empty until onSizeChanged calls updateBounds.
   */
  public final void init(Context context) {
    initDefaults(context);

    this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    updatePaint();

    this.bounds = new RectF();
  }

  public final void initDefaults(Context context) {
    getResources();

    progress = 0f;
    maxProgress = 100f;
    // 3dp converted to pixels and truncated, so a density of 1.5 gives 4.5, stored as 4.
    strokeWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, context.getResources().getDisplayMetrics());
    indeterminate = true;
    autoStart = true;

    // Default starts at top (-90 degrees)
    startAngle = -90f;
    currentAngle = -90f;
    arcColor = Color.parseColor("#4aa3df");
    cycleDuration = 4000; // Total duration for one cycle
    rotationDuration = 5000; // Determinate mode
    progressDuration = 500; // Determinate mode
    // With these values each animation phase in createCycleAnimator lasts 4000 / 3 / 2 = 666 ms in
    // integer division.
    arcCount = 3; // Three arcs that follow each other
  }

  public final void updatePaint() {
    paint.setColor(arcColor);
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeWidth(strokeWidth);
    paint.setStrokeCap(Paint.Cap.BUTT);
  }

  @Override
  public void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);

    // The shorter side wins, so 300x200 gives 200.
    this.size = w >= h ? h : w;
    updateBounds();
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    // Shrinks the request to a square: measured 300x200 with 10px padding on every side leaves
    // 280x180 of content, so the view asks for 200x200.
    int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
    int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();

    this.size = width >= height ? height : width;

    setMeasuredDimension(size + getPaddingLeft() + getPaddingRight(),
        size + getPaddingTop() + getPaddingBottom());
  }

  /**
   * Centres the largest square inside the padding and insets it by the stroke width on each side.
   * A 200x100 view with no padding and a 6px stroke gives side 100, left 50, and bounds 56,6 to
   * 144,94.
   */
  public final void updateBounds() {
    int paddingLeft = getPaddingLeft();
    int paddingTop = getPaddingTop();

    int contentWidth = getWidth() - paddingLeft - getPaddingRight();
    int contentHeight = getHeight() - paddingTop - getPaddingBottom();
    int side = Math.min(contentWidth, contentHeight);
    float left = paddingLeft + (contentWidth - side) / 2f;
    float top = paddingTop + (contentHeight - side) / 2f;

    bounds.set(left + strokeWidth, top + strokeWidth,
        left + side - strokeWidth, top + side - strokeWidth);
  }

  @Override
  public void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    // In the layout editor no animator runs, so progress is drawn directly; otherwise the animated
    // sweepProgress is used. For example, 25 of 100 gives a 90 degree arc.
    float sweepAngle = ((isInEditMode() ? progress : sweepProgress) / maxProgress) * 360f;
    if (!indeterminate) {
      canvas.drawArc(bounds, currentAngle, sweepAngle, false, paint);
    } else {
      // Indeterminate mode ignores sweepAngle and draws the animated arcSweep, turned by
      // rotationOffset.
      canvas.drawArc(bounds, currentAngle + rotationOffset, arcSweep, false, paint);
    }
  }

  public boolean autoStart;

  // Animation properties for indeterminate mode (default)
  public int cycleDuration;
  public int arcColor;
  public int arcCount;
  public ValueAnimator sweepAnimator;
  public float arcSweep;
  public AnimatorSet animatorSet;
  public float currentAngle;
  public float rotationOffset;

  // Animation properties for determinate mode
  public int rotationDuration;
  public int progressDuration;
  public ValueAnimator rotationAnimator;
  public float startAngle;
  public float sweepProgress;

  public void setArcColor(int color) {
    this.arcColor = color;
    updatePaint();
    invalidate();
  }

  /**
   * References are cleared so the next start builds new animators. Cancelling the set marks its
   * listener as cancelled, so its end callback does not restart the chain.
   */
  public final void cancelAnimators() {
    if (rotationAnimator != null) {
      rotationAnimator.cancel();
      rotationAnimator = null;
    }

    if (sweepAnimator != null) {
      sweepAnimator.cancel();
      sweepAnimator = null;
    }

    if (animatorSet != null) {
      animatorSet.cancel();
      animatorSet = null;
    }
  }

  /**
   * Only running animators are cancelled here; their references are then replaced by new ones.
   */
  public final void startAnimation() {
    // Make sure any previous animations are canceled
    if (rotationAnimator != null && rotationAnimator.isRunning())
      rotationAnimator.cancel();
    if (sweepAnimator != null && sweepAnimator.isRunning())
      sweepAnimator.cancel();
    if (animatorSet != null && animatorSet.isRunning())
      animatorSet.cancel();

    if (!indeterminate) {
      // Reset to start position
      currentAngle = startAngle;

      // Rotation animation
      rotationAnimator = ValueAnimator.ofFloat(startAngle, startAngle + 360f);
      // currentAngle makes one full turn, -90 to 270 by default, decelerating over 5000 ms, and
      // does not repeat.
      rotationAnimator.setDuration(rotationDuration);
      rotationAnimator.setInterpolator(new DecelerateInterpolator(2f));
      rotationAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
          currentAngle = (Float) animation.getAnimatedValue();
          CircularProgressView.this.invalidate();
        }
      });
      rotationAnimator.start();

      // Progress sweep animation
      sweepProgress = 0f;
      // Animates from 0 to the progress value at this moment over 500 ms; a later change to
      // progress is drawn only after another startAnimation or in the editor.
      sweepAnimator = ValueAnimator.ofFloat(0, progress);
      sweepAnimator.setDuration(progressDuration);
      sweepAnimator.setInterpolator(new LinearInterpolator());
      sweepAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
          sweepProgress = (Float) animation.getAnimatedValue();
          CircularProgressView.this.invalidate();
        }
      });
      sweepAnimator.start();
    } else {
      // Each chain starts from the minimum 15 degree sweep.
      arcSweep = 15f;

      // Create a sequence of animations for the arcs
      animatorSet = new AnimatorSet();

      AnimatorSet lastSet = null;
      // Set up each arc animation individually sequenced to follow each other
      for (int i = 0; i < arcCount; i++) {
        AnimatorSet nextSet = createCycleAnimator(i);
        if (lastSet == null) {
          animatorSet.play(nextSet);
        } else {
          animatorSet.play(nextSet).after(lastSet);
        }
        lastSet = nextSet;
      }

      // Listener to restart animation
      animatorSet.addListener(new AnimatorListenerAdapter() {
        // A new listener and flag come with each startAnimation, so cancelling one chain does not
        // affect a later one.
        public boolean cancelled = false;

        @Override
        public void onAnimationEnd(Animator animation) {
          if (!cancelled) {
            CircularProgressView.this.startAnimation();
          }
        }

        @Override
        public void onAnimationCancel(Animator animator) {
          this.cancelled = true;
        }
      });

      animatorSet.start();
    }
  }

  /**
   * With three arcs, maxSweep is 2 * 360 / 3 + 15 = 255, and arcStartAngle is 240 * index - 90,
   * giving -90, 150 and 390. Over the whole chain rotationOffset climbs from 0 to 720 in six 120
   * degree steps.
   */
  public final AnimatorSet createCycleAnimator(float index) {
    // Full arc length when expanded
    final float maxSweep = (arcCount - 1) * 360f / arcCount + 15f;

    // Calculate position for this arc
    // Starting at top (-90 degrees), advanced by the expanded sweep for each arc
    final float arcStartAngle = (maxSweep - 15f) * index + -90f;

    // Minimum arc length
    final float minSweep = 15f;

    ValueAnimator expandAnimator = ValueAnimator.ofFloat(minSweep, maxSweep);
    expandAnimator.setDuration(cycleDuration / arcCount / 2);
    expandAnimator.setInterpolator(new DecelerateInterpolator(1f));
    expandAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(ValueAnimator animation) {
        arcSweep = (Float) animation.getAnimatedValue();
        CircularProgressView.this.invalidate();
      }
    });

    // This listener does not invalidate, since the expand and collapse listeners running alongside
    // already trigger redraws.
    ValueAnimator rotationAnimator = ValueAnimator.ofFloat(720f * index / arcCount, 720f * (index + 0.5f) / arcCount);
    rotationAnimator.setDuration(cycleDuration / arcCount / 2);
    rotationAnimator.setInterpolator(new LinearInterpolator());
    rotationAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(ValueAnimator animation) {
        rotationOffset = (Float) animation.getAnimatedValue();
      }
    });

    // While currentAngle moves 240 degrees, arcSweep shrinks from 255 to 15, so the arc's far end
    // stays at arcStartAngle + 255 and only its start advances.
    ValueAnimator collapseAnimator = ValueAnimator.ofFloat(arcStartAngle, arcStartAngle + maxSweep - minSweep);
    collapseAnimator.setDuration(cycleDuration / arcCount / 2);
    collapseAnimator.setInterpolator(new DecelerateInterpolator(1f));
    collapseAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(ValueAnimator animation) {
        currentAngle = (Float) animation.getAnimatedValue();
        arcSweep = maxSweep - CircularProgressView.this.currentAngle + arcStartAngle;
        CircularProgressView.this.invalidate();
      }
    });

    ValueAnimator rotationAnimator2 = ValueAnimator.ofFloat(720f * (index + 0.5f) / arcCount, 720f * (index + 1f) / arcCount);
    rotationAnimator2.setDuration(cycleDuration / arcCount / 2);
    rotationAnimator2.setInterpolator(new LinearInterpolator());
    rotationAnimator2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(ValueAnimator animation) {
        rotationOffset = (Float) animation.getAnimatedValue();
      }
    });

    AnimatorSet cycleSet = new AnimatorSet();

    cycleSet.play(expandAnimator).with(rotationAnimator);
    // Collapse and the second rotation start once the first rotation ends, which is also when
    // expand ends, since both have the same duration.
    cycleSet.play(collapseAnimator).with(rotationAnimator2).after(rotationAnimator);

    return cycleSet;
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Only starts on attach if autoStart is set, which initDefaults does by default.
    if (autoStart) {
      startAnimation();
    }
  }

  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    cancelAnimators();
  }

  @Override
  public void setVisibility(int visibility) {
    int oldVisibility = getVisibility();
    super.setVisibility(visibility);

    // Acts only on a real change: becoming visible rebuilds the animators from scratch, and hiding
    // stops them.
    if (visibility != oldVisibility) {
      if (visibility == VISIBLE) {
        startAnimation();
      } else if (visibility == GONE || visibility == INVISIBLE) {
        cancelAnimators();
      }
    }
  }


  public CircularProgressView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }
}
