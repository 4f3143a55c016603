/*
 * Draws a round handle with a vertical bar and turns its touches into listener calls. A down event
 * asks for focus and reports the start, moves report the finger's screen x, and up or cancel
 * report the end. Gaining focus is reported as markerFocus and paints the handle amber instead of
 * white. Placing the view and acting on the positions is left to the listener.
 */
package com.evlaren.mbitvideostatus.customaudioutils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A draggable handle for the start or end of the waveform selection. Its pointer sits at the
 * horizontal centre; the screen places it from the selection position. Touches and focus are
 * reported to the listener.
 */
public class MarkerView extends View {

    /**
     * Only markerFocus has to be implemented; the touch callbacks default to doing nothing.
     */
    public interface MarkerListener {
        void markerFocus(MarkerView marker);

        default void markerTouchStart(MarkerView marker, float x) {
        }

        default void markerTouchMove(MarkerView marker, float x) {
        }

        default void markerTouchEnd(MarkerView marker) {
        }
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private MarkerListener listener;

    public MarkerView(Context context) {
        this(context, null);
    }

    public MarkerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Focusable so the view can take focus and report it through onFocusChanged.
        setFocusable(true);
    }

    public void setListener(MarkerListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // Asks for 94 × 28 dp unless the parent's spec dictates otherwise; at density 2 that is
        // 188 × 56 px.
        setMeasuredDimension(resolveSize((int) (94 * density), widthMeasureSpec), resolveSize((int) (28 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        // The radius leaves 2 px inside the smaller side: 188 × 56 gives r = 26, a bar 26 px tall
        // and a stroke of max(2, 5.2) = 5.2.
        float r = Math.min(getWidth(), getHeight()) / 2f - 2;
        paint.setColor(isFocused() ? Color.rgb(255, 193, 7) : Color.WHITE);
        canvas.drawCircle(cx, getHeight() / 2f, r, paint);
        paint.setColor(Color.DKGRAY);
        paint.setStrokeWidth(Math.max(2f, r / 5));
        canvas.drawLine(cx, getHeight() / 2f - r / 2, cx, getHeight() / 2f + r / 2, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (listener == null) {
            // Without a listener the view behaves as a plain View.
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                requestFocus();
                // Raw x is in screen coordinates, so it does not shift when the handle itself is
                // moved under the finger.
                listener.markerTouchStart(this, event.getRawX());
                break;
            case MotionEvent.ACTION_MOVE:
                listener.markerTouchMove(this, event.getRawX());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                listener.markerTouchEnd(this);
                break;
        }
        // Consuming every event keeps the gesture's MOVE and UP events coming to this view.
        return true;
    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        // Only gaining focus is reported; losing focus calls no listener method.
        if (gainFocus && listener != null) {
            listener.markerFocus(this);
        }
    }
}
