package app.picker.adapter;

import android.view.View;

import com.evlaren.mbitvideostatus.statusapp.activity.Activity_VideoCrafting;

/**
 * Passes the position fixed at creation. The adapter's context must be an Activity_VideoCrafting.
 */
public class CraftingPositionClickListener implements View.OnClickListener {

    public final SelectedImageAdapter adapter;
    public final int position;

    public CraftingPositionClickListener(SelectedImageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ((Activity_VideoCrafting) adapter.context).onImageSelected(position);
    }
}
