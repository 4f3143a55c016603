/*
 * Callback that starts a drag for the long-pressed row's holder.
 */
package app.picker.helper;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Told when a row is long-pressed so that it can be dragged.
 */
public interface SharePlayerListener {
    void onStartDrag(RecyclerView.ViewHolder viewHolder);
}
