/*
 * On long press, starts dragging the pressed row through the adapter's moveListener.
 */
package app.picker.adapter;

import android.view.View;

public class ItemLongClickListener implements View.OnLongClickListener {

    public final SelectedImageAdapter adapter;
    public final SelectedImageAdapter.SelectedImageHolder item;

    public ItemLongClickListener(SelectedImageAdapter adapter, SelectedImageAdapter.SelectedImageHolder item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public boolean onLongClick(View v) {
        adapter.moveListener.onStartDrag(item);
        // Returning false leaves the long click unconsumed, so the view still handles it as
        // unhandled after the drag starts.
        return false;
    }
}
