/*
 * Holds no state, so the single INSTANCE can be shared by every popup, and the private constructor
 * keeps it the only one.
 */
package ui.popup.touch.listener.handler;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch interceptor of the gallery's popup menu: it takes no event, so the popup handles every
 * touch itself.
 */
public final class PopupTouchInterceptor implements View.OnTouchListener {

    public static final PopupTouchInterceptor INSTANCE = new PopupTouchInterceptor();

    private PopupTouchInterceptor() {
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return false;
    }
}
