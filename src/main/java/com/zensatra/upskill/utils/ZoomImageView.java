/*
 * Shows a bitmap fitted and centred in the view, then lets the user pinch to zoom between minZoom
 * and maxZoom and drag to pan, all by editing one shared Matrix. onMeasure uses the bitmap size
 * stored by setImageBitmap to compute the fit scale, centring offsets, content size and scroll
 * limits, and resets zoom to 1. handleTouch first feeds each event to the ScaleGestureDetector, so
 * ScaleListener can rescale the matrix and update zoom and the scroll limits, and then pans by
 * clamped deltas. On each axis where the scaled content overflows the view, the translation is
 * kept within minus maxScroll to 0.
 */
package com.zensatra.upskill.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

@SuppressLint("AppCompatCustomView")
public class ZoomImageView extends ImageView {

    public Matrix matrix = new Matrix();

    // We can be in one of these 3 states
    public int mode = 0;
    private static final int NONE = 0;
    private static final int DRAG = 1;
    private static final int ZOOM = 2;

    // Bookkeeping for dragging
    public PointF lastPoint = new PointF();
    public PointF startPoint = new PointF();

    // Scroll limits, bitmap size and size of the fitted content
    public float maxScrollX, maxScrollY;
    public float imageWidth, imageHeight;
    public float contentWidth, contentHeight;

    // Minimum, maximum and current zoom levels
    public float minZoom = 1f;
    public float maxZoom = 4f;
    public float zoom = 1f;

    // Pinch detector, view size and offsets that center the image in the view
    public ScaleGestureDetector scaleDetector;
    public float viewWidth, viewHeight;
    public float offsetX, offsetY;

    // Array to hold matrix values
    public float[] matrixValues;

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Set up clickable and initial transformation settings
        super.setClickable(true);
        scaleDetector = new ScaleGestureDetector(context, new ScaleListener());

        // onMeasure later overwrites this translation through setScale.
        matrix.setTranslate(1f, 1f);
        matrixValues = new float[9];
        setImageMatrix(matrix);
        // MATRIX makes ImageView draw through the image matrix instead of applying its own
        // fitting.
        setScaleType(ScaleType.MATRIX);

        // Set up touch event handling
        setOnTouchListener((view, event) -> handleTouch(view, event));
    }

    private boolean handleTouch(View view, MotionEvent event) {
        // The detector sees every event first, so any rescale in onScale is already in the matrix
        // when the translation is read below.
        scaleDetector.onTouchEvent(event);

        matrix.getValues(matrixValues);
        float x = matrixValues[Matrix.MTRANS_X];
        float y = matrixValues[Matrix.MTRANS_Y];
        PointF currentPoint = new PointF(event.getX(), event.getY());

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastPoint.set(event.getX(), event.getY());
                startPoint.set(lastPoint);
                mode = DRAG;
                break;

            // A second finger switches to ZOOM, but ACTION_MOVE still pans by the coordinates that
            // getX and getY report.
            case MotionEvent.ACTION_POINTER_DOWN:
                lastPoint.set(event.getX(), event.getY());
                startPoint.set(lastPoint);
                mode = ZOOM;
                break;

            case MotionEvent.ACTION_MOVE:
                // A one-finger drag only pans once zoomed past minZoom; at the fitted size it does
                // nothing.
                if (mode == ZOOM || (mode == DRAG && zoom > minZoom)) {
                    float deltaX = currentPoint.x - lastPoint.x;
                    float deltaY = currentPoint.y - lastPoint.y;

                    float contentScaledWidth = Math.round(contentWidth * zoom);
                    float contentScaledHeight = Math.round(contentHeight * zoom);

                    // When the scaled content is narrower than the view, horizontal movement is
                    // dropped and only vertical movement is clamped; the next branch does the
                    // reverse for short content.
                    if (contentScaledWidth < viewWidth) {
                        float futureY = y + deltaY;
                        if (futureY > 0) {
                            // Clamping keeps the translation within minus maxScrollY to 0, so the
                            // top edge never moves below the view's top and the bottom edge never
                            // rises above the view's bottom.
                            deltaY = -y;
                        } else if (futureY < -maxScrollY) {
                            deltaY = -(y + maxScrollY);
                        }
                        deltaX = 0;
                    } else if (contentScaledHeight < viewHeight) {
                        float futureX = x + deltaX;
                        if (futureX > 0) {
                            deltaX = -x;
                        } else if (futureX < -maxScrollX) {
                            deltaX = -(x + maxScrollX);
                        }
                        deltaY = 0;
                    } else {
                        float futureX = x + deltaX;
                        if (futureX > 0) {
                            deltaX = -x;
                        } else if (futureX < -maxScrollX) {
                            deltaX = -(x + maxScrollX);
                        }

                        float futureY = y + deltaY;
                        if (futureY > 0) {
                            deltaY = -y;
                        } else if (futureY < -maxScrollY) {
                            deltaY = -(y + maxScrollY);
                        }
                    }

                    matrix.postTranslate(deltaX, deltaY);
                    // lastPoint only advances when a pan is applied, so each delta is measured
                    // from the previous applied move.
                    lastPoint.set(currentPoint.x, currentPoint.y);
                }
                break;

            case MotionEvent.ACTION_UP:
                mode = NONE;
                int deltaClickX = (int) Math.abs(currentPoint.x - startPoint.x);
                int deltaClickY = (int) Math.abs(currentPoint.y - startPoint.y);
                // If the pointer moved less than 3 pixels on each axis since ACTION_DOWN, the
                // gesture counts as a tap.
                if (deltaClickX < 3 && deltaClickY < 3) {
                    performClick();
                }
                break;

            // Lifting one finger ends panning until a fresh ACTION_DOWN starts a new DRAG.
            case MotionEvent.ACTION_POINTER_UP:
                mode = NONE;
                break;
        }

        setImageMatrix(matrix);
        invalidate();
        // Consuming every event keeps the rest of the gesture coming to this listener.
        return true;
    }

    public class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            mode = ZOOM;
            return true;
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            float scaleFactor = detector.getScaleFactor();
            float previousZoom = zoom;
            zoom *= scaleFactor;

            // Clamping recomputes scaleFactor so the matrix scale matches zoom; at zoom 3 a factor
            // of 1.5 gives 4.5, so zoom becomes 4 and the factor becomes 4 / 3.
            if (zoom > maxZoom) {
                zoom = maxZoom;
                scaleFactor = maxZoom / previousZoom;
            } else if (zoom < minZoom) {
                zoom = minZoom;
                scaleFactor = minZoom / previousZoom;
            }

            // This equals contentWidth * zoom minus viewWidth. For a 1080x1920 view showing a
            // 540x540 bitmap, contentHeight is 1080 and offsetY is 420, so at zoom 2 maxScrollY is
            // 3840 - 1920 - 1680 = 240.
            maxScrollX = viewWidth * zoom - viewWidth - (2 * offsetX) * zoom;
            maxScrollY = viewHeight * zoom - viewHeight - (2 * offsetY) * zoom;

            // While the content still fits on either axis, scaling about the view centre keeps it
            // centred, and only a zoom-out needs the overflowing axis pulled back within its
            // limits.
            if ((contentWidth * zoom) <= viewWidth || (contentHeight * zoom) <= viewHeight) {
                matrix.postScale(scaleFactor, scaleFactor, viewWidth / 2, viewHeight / 2);

                if (scaleFactor < 1) {
                    matrix.getValues(matrixValues);
                    float x = matrixValues[Matrix.MTRANS_X];
                    float y = matrixValues[Matrix.MTRANS_Y];

                    if (scaleFactor < 1) {
                        if (Math.round(contentWidth * zoom) < viewWidth) {
                            if (y < -maxScrollY) {
                                matrix.postTranslate(0, -(y + maxScrollY));
                            } else if (y > 0) {
                                matrix.postTranslate(0, -y);
                            }
                        } else {
                            if (x < -maxScrollX) {
                                matrix.postTranslate(-(x + maxScrollX), 0);
                            } else if (x > 0) {
                                matrix.postTranslate(-x, 0);
                            }
                        }
                    }
                }
            } else {
                // When both axes overflow, scaling follows the pinch focus, and a zoom-out can
                // expose empty space, so each axis is clamped afterwards.
                matrix.postScale(scaleFactor, scaleFactor, detector.getFocusX(), detector.getFocusY());
                matrix.getValues(matrixValues);
                float x = matrixValues[Matrix.MTRANS_X];
                float y = matrixValues[Matrix.MTRANS_Y];

                if (scaleFactor < 1) {
                    if (x < -maxScrollX) {
                        matrix.postTranslate(-(x + maxScrollX), 0);
                    } else if (x > 0) {
                        matrix.postTranslate(-x, 0);
                    }

                    if (y < -maxScrollY) {
                        matrix.postTranslate(0, -(y + maxScrollY));
                    } else if (y > 0) {
                        matrix.postTranslate(0, -y);
                    }
                }
            }
            return true;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);

        // The smaller ratio fits the whole bitmap. For a 1080x1920 view and a 540x540 bitmap, the
        // ratios are 2 and about 3.56, so the scale is 2.
        float scaleX = viewWidth / imageWidth;
        float scaleY = viewHeight / imageHeight;
        float scale = Math.min(scaleX, scaleY);
        matrix.setScale(scale, scale);
        setImageMatrix(matrix);
        // Each measure pass rebuilds the matrix, so any earlier zoom and pan are discarded.
        zoom = 1;

        // The offsets centre the fitted bitmap. In the example above, offsetY is (1920 - 1080) / 2
        // = 420 and offsetX is 0.
        offsetY = (viewHeight - (scale * imageHeight)) / 2;
        offsetX = (viewWidth - (scale * imageWidth)) / 2;
        matrix.postTranslate(offsetX, offsetY);

        // The content size is the fitted bitmap's size on screen at zoom 1.
        contentWidth = viewWidth - 2 * offsetX;
        contentHeight = viewHeight - 2 * offsetY;
        maxScrollX = viewWidth * zoom - viewWidth - 2 * offsetX * zoom;
        maxScrollY = viewHeight * zoom - viewHeight - 2 * offsetY * zoom;
        setImageMatrix(matrix);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        // These sizes are read by the next onMeasure to compute the fit scale.
        imageWidth = bitmap.getWidth();
        imageHeight = bitmap.getHeight();
    }

    /**
     * The new limit only takes effect on the next onScale, which then clamps zoom.
     */
    public void setMaxZoom(float maxZoom) {
        this.maxZoom = maxZoom;
    }
}
