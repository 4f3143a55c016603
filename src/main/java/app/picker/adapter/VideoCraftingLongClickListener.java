/*
 * Long-press handler tied to one holder of VideoCraftingAdapter; a long press asks the adapter's
 * listener to start dragging that holder, so each holder needs its own instance.
 */
package app.picker.adapter;

import android.view.View;

public class VideoCraftingLongClickListener implements View.OnLongClickListener {

    public final VideoCraftingAdapter adapter;
    public final VideoCraftingAdapter.VideoCraftingHolder holder;

    public VideoCraftingLongClickListener(VideoCraftingAdapter adapter, VideoCraftingAdapter.VideoCraftingHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View v) {
        // Begin dragging this item
        adapter.listener.onStartDrag(holder);
        // Returning false leaves the long press unconsumed after the drag has been started.
        return false;
    }
}
