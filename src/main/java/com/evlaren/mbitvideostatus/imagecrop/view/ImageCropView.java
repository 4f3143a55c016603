/*
 * Holds a decoded bitmap and draws it through two matrices. baseMatrix is recomputed whenever the
 * frame changes, and suppMatrix collects pinch scaling, drags and flings in view coordinates.
 * After each change keepFrameCovered pulls suppMatrix back to a zoom of at least 1 with the frame
 * still covered, then pushes the product to the ImageView. The frame comes from the view size,
 * padding and an optional aspect ratio, is recomputed on each layout, and onDraw dims everything
 * around it.
 */
package com.evlaren.mbitvideostatus.imagecrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

import app.crop.anim.CropAnimator;
import app.crop.drawable.BitmapDrawableWrapper;
import app.crop.math.CropTransform;

/**
 * Shows an image under a fixed crop frame. The image always covers the frame: baseMatrix fits it
 * to the frame, and the user's pinch zoom (1x to 4x) and drags go into a second matrix on top.
 * getCroppedImage returns the part of the image inside the frame.
 */
public class ImageCropView extends ImageView {

    /**
     * Longest side allowed after decoding; larger images are subsampled.
     */
    private static final int MAX_DECODE_SIZE = 2048;
    private static final float MAX_ZOOM = 4f;

    /**
     * Runs the fling animation on the main thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    /**
     * baseMatrix is the fit-to-frame transform and suppMatrix the user's zoom and pan applied
     * after it; displayMatrix is a reused buffer for their product.
     */
    private final Matrix baseMatrix = new Matrix();
    private final Matrix suppMatrix = new Matrix();
    private final Matrix displayMatrix = new Matrix();
    private final RectF cropRect = new RectF();
    private final RectF imageRect = new RectF();
    /**
     * Scratch array shared by every getScale call.
     */
    private final float[] values = new float[9];
    private final Paint dimPaint = new Paint();
    private final Paint linePaint = new Paint();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    private Bitmap bitmap;
    // height / width of the crop frame, once fixed
    private float targetAspectRatio;
    private boolean aspectRatioFixed;
    // 0: no inner grid, 1: always, 2: while touched
    private int gridInnerMode;
    private boolean touching;

    public ImageCropView(Context context) {
        this(context, null);
    }

    public ImageCropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        dimPaint.setColor(Color.argb(150, 0, 0, 0));
        linePaint.setColor(Color.WHITE);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = getScale(suppMatrix);
                // Clamps the total zoom, not the step: at 3.5 a factor of 1.5 gives target 4, so
                // the matrix is scaled by 4 / 3.5 ≈ 1.14 about the fingers' focus.
                float target = Math.max(1f, Math.min(MAX_ZOOM, scale * detector.getScaleFactor()));
                suppMatrix.postScale(target / scale, target / scale, detector.getFocusX(), detector.getFocusY());
                keepFrameCovered();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Scroll distances are the old position minus the new one, so they are negated to
                // follow the finger.
                moveBy(-distanceX, -distanceY);
                keepFrameCovered();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Glides a quarter of a second's travel, cut short where the image edge would
                // enter the frame.
                mapImageRect();
                // The bounds are how far the image can move before an edge enters the frame: a
                // frame spanning 100..500 and an image spanning 50..700 allow dx from -200 to 50,
                // so a velocity of 2000 (500 px) is cut to 50.
                double dx = clamp(velocityX / 4f, cropRect.right - imageRect.right, cropRect.left - imageRect.left);
                double dy = clamp(velocityY / 4f, cropRect.bottom - imageRect.bottom, cropRect.top - imageRect.top);
                handler.post(new CropAnimator(ImageCropView.this, 300, System.currentTimeMillis(), dx, dy));
                return true;
            }
        });
    }

    private static double clamp(double value, double min, double max) {
        // Assumes min ≤ max, which holds while the image covers the frame; otherwise min is
        // returned.
        return Math.max(min, Math.min(max, value));
    }

    /**
     * Loads the image, scaled down by powers of two until no side is over 2048 px.
     */
    public void setImageFilePath(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds only the size is read, so no pixels are allocated on this first
        // pass.
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        // Integer division: a 5000 × 3000 image fails the test at 5000 and at 2500, so
        // inSampleSize ends at 4 and the image decodes to about 1250 × 750.
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_DECODE_SIZE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        bitmap = BitmapFactory.decodeFile(path, options);
        // A new image starts with no user zoom or pan.
        suppMatrix.reset();
        setImageDrawable(new BitmapDrawableWrapper(bitmap));
        fitToFrame();
    }

    /**
     * Fixes the crop frame to width:height (both above 0) and resets the zoom.
     */
    public void setAspectRatio(int width, int height) {
        // A ratio of 16 by 9 gives 0.5625; fitToFrame then recomputes the frame at once.
        targetAspectRatio = (float) height / width;
        aspectRatioFixed = true;
        suppMatrix.reset();
        fitToFrame();
    }

    public void setGridInnerMode(int gridInnerMode) {
        this.gridInnerMode = gridInnerMode;
        invalidate();
    }

    public Matrix getImageViewMatrix() {
        // Returns the shared displayMatrix, which the next call overwrites, so callers that keep
        // it have to copy it.
        displayMatrix.set(baseMatrix);
        // postConcat applies the user transform after the fit, so zoom and pan work in view
        // pixels.
        displayMatrix.postConcat(suppMatrix);
        return displayMatrix;
    }

    /**
     * Sets the user zoom (1 = the image just covers the frame) about the frame's centre.
     */
    public void zoomTo(float scale) {
        // The scale is relative to the current zoom: at 2, zoomTo(3) scales by 1.5. Values below 1
        // are raised back to 1 by keepFrameCovered.
        float delta = scale / getScale(suppMatrix);
        suppMatrix.postScale(delta, delta, cropRect.centerX(), cropRect.centerY());
        keepFrameCovered();
    }

    public void moveBy(double dx, double dy) {
        // Applied as is, with no coverage check; onScroll follows it with keepFrameCovered.
        suppMatrix.postTranslate((float) dx, (float) dy);
        setImageMatrix(getImageViewMatrix());
    }

    /**
     * The part of the loaded image inside the crop frame.
     */
    public Bitmap getCroppedImage() {
        // Needs a loaded bitmap, which is used without a null check.
        mapImageRect();
        // CropTransform gets the user zoom, the bitmap's width at base scale, the image's top-left
        // corner on screen and the frame rect.
        CropTransform transform = new CropTransform(getScale(suppMatrix), bitmap.getWidth() * getScale(baseMatrix),
                imageRect.left, imageRect.top, cropRect.left, cropRect.top, cropRect.width(), cropRect.height());
        return transform.cropBitmap(bitmap);
    }

    private float getScale(Matrix matrix) {
        matrix.getValues(values);
        // Only scaling and translation go into these matrices, so the x scale is the uniform
        // scale.
        return values[Matrix.MSCALE_X];
    }

    private void mapImageRect() {
        imageRect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        // imageRect becomes the bitmap's bounds in view coordinates.
        getImageViewMatrix().mapRect(imageRect);
    }

    /**
     * The largest frame of the aspect ratio that fits the view, centred; without a fixed ratio the
     * whole view.
     */
    private void computeCropRect() {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (aspectRatioFixed) {
            // In a 1080 × 1920 view, ratio 0.5625 gives 607.5 ≤ 1920, so the frame is 1080 × 607.5
            // with top 656.25. Ratio 2 gives 2160 > 1920, so the frame is 960 × 1920 with left 60.
            if (width * targetAspectRatio <= height) {
                height = width * targetAspectRatio;
            } else {
                width = height / targetAspectRatio;
            }
        }
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - width) / 2;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - height) / 2;
        cropRect.set(left, top, left + width, top + height);
    }

    /**
     * Scales the image so that it just covers the frame, centred on it.
     */
    private void fitToFrame() {
        computeCropRect();
        // Before the first layout the view has no size and the frame is empty; onLayout calls this
        // again.
        if (bitmap == null || cropRect.isEmpty()) {
            return;
        }
        // The larger ratio makes the image cover the frame: 2000 × 1000 in a 1080 × 607.5 frame
        // takes max(0.54, 0.6075), giving 1215 × 607.5 and 67.5 px of overhang on each side.
        float scale = Math.max(cropRect.width() / bitmap.getWidth(), cropRect.height() / bitmap.getHeight());
        baseMatrix.setScale(scale, scale);
        baseMatrix.postTranslate(cropRect.centerX() - bitmap.getWidth() * scale / 2, cropRect.centerY() - bitmap.getHeight() * scale / 2);
        keepFrameCovered();
    }

    /**
     * Moves the image back so that no part of the frame is left uncovered.
     */
    private void keepFrameCovered() {
        if (bitmap != null && !cropRect.isEmpty()) {
            // A zoom under 1 would let the frame show past the image, so it is reset to 1 about
            // the frame centre.
            if (getScale(suppMatrix) < 1f) {
                float delta = 1f / getScale(suppMatrix);
                suppMatrix.postScale(delta, delta, cropRect.centerX(), cropRect.centerY());
            }
            mapImageRect();
            // At zoom 1 or more the image is at least as large as the frame, so at most one edge
            // per axis can be inside it and one branch applies.
            float dx = imageRect.left > cropRect.left ? cropRect.left - imageRect.left
                    : (imageRect.right < cropRect.right ? cropRect.right - imageRect.right : 0);
            float dy = imageRect.top > cropRect.top ? cropRect.top - imageRect.top
                    : (imageRect.bottom < cropRect.bottom ? cropRect.bottom - imageRect.bottom : 0);
            suppMatrix.postTranslate(dx, dy);
        }
        // Runs even without a bitmap, so the ImageView always receives the current matrix.
        setImageMatrix(getImageViewMatrix());
        invalidate();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Recomputes the frame and the base fit on each layout; suppMatrix is kept and re-clamped.
        fitToFrame();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        // Feeds grid mode 2; cleared only on UP or CANCEL.
        touching = action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL;
        scaleDetector.onTouchEvent(event);
        // While a pinch is in progress the gesture detector is not fed, so moving the pinch focus
        // does not also pan.
        if (!scaleDetector.isInProgress()) {
            gestureDetector.onTouchEvent(event);
        }
        // Repaints so the mode 2 grid appears and disappears with the finger.
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The frame is empty before layout, so only the image is drawn.
        if (cropRect.isEmpty()) {
            return;
        }
        // Dims everything outside the frame, then outlines it.
        canvas.drawRect(0, 0, getWidth(), cropRect.top, dimPaint);
        canvas.drawRect(0, cropRect.bottom, getWidth(), getHeight(), dimPaint);
        // The side strips span only the frame's height, so no area is dimmed twice.
        canvas.drawRect(0, cropRect.top, cropRect.left, cropRect.bottom, dimPaint);
        canvas.drawRect(cropRect.right, cropRect.top, getWidth(), cropRect.bottom, dimPaint);
        canvas.drawRect(cropRect, linePaint);
        if (gridInnerMode == 1 || (gridInnerMode == 2 && touching)) {
            for (int i = 1; i < 3; i++) {
                // i = 1 and i = 2 place the lines at one and two thirds of the frame.
                float x = cropRect.left + cropRect.width() * i / 3;
                float y = cropRect.top + cropRect.height() * i / 3;
                canvas.drawLine(x, cropRect.top, x, cropRect.bottom, linePaint);
                canvas.drawLine(cropRect.left, y, cropRect.right, y, linePaint);
            }
        }
    }
}
