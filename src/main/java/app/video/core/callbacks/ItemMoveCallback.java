/*
 * Connects ItemTouchHelper to an ItemTouchAdapter and ItemTouchHolder rows. Each hover over
 * another row passes both adapter positions to onItemMove. The holder hears onItemSelected when a
 * drag starts and onItemClear when the row is released.
 */
package app.video.core.callbacks;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.picker.helper.ItemTouchAdapter;
import app.picker.helper.ItemTouchHolder;

/**
 * Lets rows be dragged in any direction (no swipe); a move is passed on to the adapter.
 */
public class ItemMoveCallback extends ItemTouchHelper.Callback {
    public final ItemTouchAdapter adapter;

    public ItemMoveCallback(ItemTouchAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        // Swipe directions are 0, so onSwiped is never reached.
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // Long press does not start a drag; a drag begins only when ItemTouchHelper.startDrag is
        // called for the holder.
        return false;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // The adapter's answer tells ItemTouchHelper whether the row now sits at the target
        // position.
        return adapter.onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // Any non-idle state here means a row has just been picked up.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder instanceof ItemTouchHolder) {
            ((ItemTouchHolder) viewHolder).onItemSelected();
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // super resets the default drag visuals before the holder's onItemClear runs.
        super.clearView(recyclerView, viewHolder);
        if (viewHolder instanceof ItemTouchHolder) {
            ((ItemTouchHolder) viewHolder).onItemClear();
        }
    }
}
