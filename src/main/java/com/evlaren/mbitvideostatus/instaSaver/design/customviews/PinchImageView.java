/*
 * Draws the drawable through baseMatrix, which fits it inside the view, followed by zoomMatrix,
 * which collects pinch, double-tap and drag changes. Every change goes through apply, which
 * recentres or clamps the result and stores that correction back into zoomMatrix, so the two
 * matrices stay consistent. A new drawable or a new view size refits the image and drops the zoom.
 * Single taps confirmed as not part of a double tap become clicks.
 */
package com.evlaren.mbitvideostatus.instaSaver.design.customviews;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view that fits its image and lets the user zoom it by pinching or double tapping
 * (up to 4x) and pan it while zoomed.
 */
public class PinchImageView extends AppCompatImageView {

    private static final float MAX_ZOOM = 4f;

    /**
     * zoomMatrix starts as identity, so its x scale is the user zoom; drawMatrix is reused for the
     * product.
     */
    private final Matrix baseMatrix = new Matrix();
    private final Matrix zoomMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final RectF bounds = new RectF();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public PinchImageView(Context context) {
        this(context, null);
    }

    public PinchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // At zoom 1 the fitted image is not panned.
                if (currentZoom() > 1f) {
                    zoomMatrix.postTranslate(-distanceX, -distanceY);
                    apply();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // A double tap toggles: when zoomed in it returns to the fit, otherwise it zooms
                // 2.5x about the tap point.
                if (currentZoom() > 1f) {
                    zoomMatrix.reset();
                    apply();
                } else {
                    zoomBy(2.5f, e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Fires only once a double tap is ruled out, so click listeners do not see both
                // taps.
                return performClick();
            }
        });
    }

    private float currentZoom() {
        float[] values = new float[9];
        zoomMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    private void zoomBy(float factor, float x, float y) {
        float zoom = currentZoom();
        // Clamps the total zoom: at 1 a factor of 0.8 leaves 1, and at 3 a factor of 2 is cut to
        // 4, a step of 4 / 3 ≈ 1.33.
        float target = Math.max(1f, Math.min(MAX_ZOOM, zoom * factor));
        zoomMatrix.postScale(target / zoom, target / zoom, x, y);
        apply();
    }

    /**
     * Fits the image inside the view, centred.
     */
    private void resetBase() {
        Drawable drawable = getDrawable();
        baseMatrix.reset();
        zoomMatrix.reset();
        // An unknown size leaves identity and waits for onSizeChanged; ScaleToFit.CENTER keeps the
        // aspect ratio and centres the image.
        if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0 && getWidth() > 0 && getHeight() > 0) {
            baseMatrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                    new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        }
        apply();
    }

    /**
     * Keeps a zoomed image over the view: no gap opens at an edge while the image is larger than
     * the view in that direction, and a smaller side stays centred.
     */
    private void apply() {
        Drawable drawable = getDrawable();
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(zoomMatrix);
        if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            bounds.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            drawMatrix.mapRect(bounds);
            float dx = shift(bounds.left, bounds.right, getWidth());
            float dy = shift(bounds.top, bounds.bottom, getHeight());
            // The correction goes into zoomMatrix so it persists, and into drawMatrix for this
            // frame.
            zoomMatrix.postTranslate(dx, dy);
            drawMatrix.postTranslate(dx, dy);
        }
        setImageMatrix(drawMatrix);
    }

    private static float shift(float start, float end, int size) {
        // A side no larger than the view is centred: 600 px starting at 100 in a 1000 px view
        // moves by 100 to start at 200. A larger side only closes a gap: a start of 50 moves by
        // -50, and an end of 900 in 1000 moves by 100.
        if (end - start <= size) {
            return (size - (end - start)) / 2 - start;
        }
        if (start > 0) {
            return -start;
        }
        if (end < size) {
            return size - end;
        }
        return 0;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // This override can run from the super constructor before scaleDetector is assigned; the
        // null check skips resetBase in that case.
        if (scaleDetector != null) {
            resetBase();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A size change refits the image and drops any zoom.
        resetBase();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        // Both detectors see every event, so a pinch and a drag can act within the same gesture.
        gestureDetector.onTouchEvent(event);
        // While zoomed, a pager around the view must not take the drag as a page swipe.
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(currentZoom() > 1f || event.getPointerCount() > 1);
        }
        // Consuming every event keeps the gesture's later events coming to this view.
        return true;
    }
}
