/*
 * Forwards a row tap to the crafting activity's onImageSelected, using the holder's position as
 * read at tap time.
 */
package app.picker.adapter;

import android.view.View;

import com.evlaren.mbitvideostatus.statusapp.activity.Activity_VideoCrafting;

/**
 * Passes the row's position when tapped. The adapter's context must be an Activity_VideoCrafting.
 */
public class CraftingPositionClickListener implements View.OnClickListener {

    public final SelectedImageAdapter adapter;
    /**
     * Kept instead of a fixed index so getAdapterPosition reflects moves or removals made after
     * binding; it returns RecyclerView.NO_POSITION (-1) while the row is not laid out.
     */
    public final SelectedImageAdapter.SelectedImageHolder holder;

    public CraftingPositionClickListener(SelectedImageAdapter adapter, SelectedImageAdapter.SelectedImageHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        ((Activity_VideoCrafting) adapter.context).onImageSelected(holder.getAdapterPosition());
    }
}
