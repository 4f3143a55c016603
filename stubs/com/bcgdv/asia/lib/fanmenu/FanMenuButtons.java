// Local stand-in for com.bcgdv.asia.lib.fanmenu.FanMenuButtons of the fanmenu library, which is
// not served on Maven Central; written from the app's callers: round buttons fanned out in a
// quarter circle, shown and hidden by toggleShow, each tap reported by its index.
package com.bcgdv.asia.lib.fanmenu;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class FanMenuButtons extends View {

    public interface OnFanClickListener {
        default void onFanButtonClicked(int index) {
        }
    }

    private static final int BUTTON_COUNT = 3;
    private static final int[] COLORS = {Color.rgb(233, 30, 99), Color.rgb(63, 81, 181), Color.rgb(0, 150, 136)};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float[] centers = new float[BUTTON_COUNT * 2];
    private OnFanClickListener fanClickListener;

    public FanMenuButtons(Context context) {
        this(context, null);
    }

    public FanMenuButtons(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnFanButtonClickListener(OnFanClickListener listener) {
        fanClickListener = listener;
    }

    /**
     * Shows the fan when it is hidden and hides it when it is shown.
     */
    public void toggleShow() {
        setVisibility(getVisibility() == VISIBLE ? GONE : VISIBLE);
    }

    private float buttonRadius() {
        return Math.min(getWidth(), getHeight()) / 7f;
    }

    private void layoutButtons() {
        // The fan opens around the bottom-right corner, from straight up to straight left.
        float r = buttonRadius();
        float arc = Math.min(getWidth(), getHeight()) - 2 * r;
        for (int i = 0; i < BUTTON_COUNT; i++) {
            double angle = Math.PI / 2 * i / (BUTTON_COUNT - 1);
            centers[2 * i] = getWidth() - r - (float) (arc * Math.sin(angle));
            centers[2 * i + 1] = getHeight() - r - (float) (arc * Math.cos(angle));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (140 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        layoutButtons();
        float r = buttonRadius();
        for (int i = 0; i < BUTTON_COUNT; i++) {
            paint.setColor(COLORS[i]);
            canvas.drawCircle(centers[2 * i], centers[2 * i + 1], r, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getVisibility() != VISIBLE) {
            return false;
        }
        int hit = -1;
        layoutButtons();
        float r = buttonRadius();
        for (int i = 0; i < BUTTON_COUNT; i++) {
            if (Math.hypot(event.getX() - centers[2 * i], event.getY() - centers[2 * i + 1]) <= r) {
                hit = i;
            }
        }
        if (hit < 0) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP && fanClickListener != null) {
            fanClickListener.onFanButtonClicked(hit);
        }
        return true;
    }
}
