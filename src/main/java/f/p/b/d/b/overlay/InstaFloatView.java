/*
 * A floating view shown in its own overlay window. Tapping its image removes the window and calls
 * IntentHelper.openInstaDownloadActivity. Dragging moves the window by rewriting windowParams.x
 * and y and calling updateViewLayout. Before the view is added, OverlayManager must pass in the
 * window manager and params, since dismiss and dragging use both. Every touch goes to onTouchEvent
 * through onInterceptTouchEvent, which takes the gesture from the image only once dragging starts.
 */
package f.p.b.d.b.overlay;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.evlaren.boom.nbit.musicvideostatusmaker.R;

import app.ui.binding.ProgressInfoBinding;
import app.media.util.IntentHelper;

import androidx.core.view.ViewConfigurationCompat;
import androidx.databinding.DataBindingUtil;

import com.nineoldandroids.view.animation.AnimatorProxy;

public class InstaFloatView extends FrameLayout implements View.OnClickListener {

    public LayoutInflater layoutInflater;
    public ProgressInfoBinding binding;
    public float density = 0;

    public boolean dragging = false;
    public boolean tracking = false;

    /**
     * Finger and window start positions are captured together on ACTION_DOWN; each move is
     * measured from both.
     */
    public float touchStartX;
    public int windowStartX;
    public float touchStartY;
    public int windowStartY;

    public VelocityTracker velocityTracker;
    /**
     * The thresholds are set in pixels by the constructor from the screen density and
     * ViewConfiguration.
     */
    public int minFlingVelocity = 0;
    public int maxFlingVelocity = 0;
    public float touchSlop;
    public int minFlingDistance = 0;

    public WindowManager.LayoutParams windowParams;
    public WindowManager windowManager;

    public InstaFloatView(Context context) {
        super(context);
        setDrawingCacheEnabled(false);

        layoutInflater = LayoutInflater.from(context);
        // Inflated without attaching, then added as the single child below.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.instafloat_view, this, false);

        View childView = binding.getRoot();
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        addView(childView);

        closeButton = binding.progressInfoImage;
        closeButton.setOnClickListener(v -> {
            dismiss();
            IntentHelper.openInstaDownloadActivity();
        });

        ViewConfiguration vc = ViewConfiguration.get(context);
        // The paging touch slop, in pixels, is the distance a finger must move before it counts as
        // a drag.
        touchSlop = ViewConfigurationCompat.getScaledPagingTouchSlop(vc);
        density = context.getResources().getDisplayMetrics().density;
        // For example, density 3 gives 1200 px/s here and 75 px for minFlingDistance.
        minFlingVelocity = (int) (400 * density);
        maxFlingVelocity = vc.getScaledMaximumFlingVelocity();
        minFlingDistance = (int) (25 * density);
        setBackgroundColor(Color.TRANSPARENT);
    }

    public final void dismiss() {
        // Needs windowManager set and the view attached; removeViewImmediate detaches it
        // synchronously.
        windowManager.removeViewImmediate(this);
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * The image fills the view and takes taps, so the gesture is watched here too: once it has
     * moved past the touch slop it is taken from the image and drags the window.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        onTouchEvent(event);
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Raw screen coordinates are used because the view itself moves; view-local coordinates
        // would shift under the finger after each window update.
        final float x = event.getRawX();
        final float y = event.getRawY();
        // One tracker is obtained lazily and reused across gestures.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                touchStartX = x;
                touchStartY = y;
                windowStartY = windowParams.y;
                windowStartX = windowParams.x;
                // Each new gesture starts as a possible tap until it passes the slop.
                dragging = false;
                tracking = false;
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                float offsetX = Math.abs(x - touchStartX);
                float offsetY = Math.abs(y - touchStartY);
                // only move the window once the finger passed the touch slop
                if (offsetY > touchSlop || offsetX > touchSlop) {
                    dragging = true;
                    // For example, a window at (100, 300) touched at raw (50, 50) and moved to
                    // (80, 90) goes to (130, 340).
                    int resultY = windowStartY + (int) (y - touchStartY);
                    int resultX = windowStartX + (int) (x - touchStartX);
                    windowParams.y = resultY;
                    windowParams.x = resultX;
                    // The parent check skips the update once the view has been removed from the
                    // window.
                    if (getParent() != null && canMoveWindow()) {
                        windowManager.updateViewLayout(this, windowParams);
                    }
                }
                break;
            }
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                if (tracking) {
                    velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                    int velocityY = (int) velocityTracker.getYVelocity(event.getPointerId(0));
                    int deltaX = (int) (x - touchStartX);
                    boolean flingEnough = Math.abs(deltaX) > minFlingDistance && Math.abs(velocityY) > minFlingVelocity;
                    if (flingEnough) {
                        dismiss();
                    } else {
                        float currentX = Math.abs(AnimatorProxy.NEEDS_PROXY ? AnimatorProxy.wrap(this).getX() : this.getX());
                        if (currentX > this.getWidth() / 2) {
                            dismiss();
                        } else {
                            dismiss();
                        }
                    }
                } else if (dragging) {
                }
                // Cleared so onInterceptTouchEvent returns false at the start of the next gesture
                // and taps reach the image again.
                dragging = false;
                tracking = false;
                break;
            }
            default: {
                break;
            }
        }
        // Consuming every event keeps the rest of the gesture coming to this view.
        return true;
    }

    public final boolean canMoveWindow() {
        return true;
    }

    /**
     * An overload for WindowManager params that only keeps the reference; OverlayManager passes
     * the same object to addView, so edits to x and y take effect through updateViewLayout.
     */
    public void setLayoutParams(WindowManager.LayoutParams windowParams) {
        this.windowParams = windowParams;
    }

    public View closeButton;

    public void setProgress(int progress) {
    }

    public void setWindowManager(WindowManager windowManager) {
        this.windowManager = windowManager;
    }

}
