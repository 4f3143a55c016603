package app.picker.adapter;

import android.view.View;

import com.evlaren.mbitvideostatus.statusapp.activity.Activity_VideoCrafting;

/**
 * Passes the row's position at the time of the tap, so it follows drags. The cast requires the
 * adapter's context to be Activity_VideoCrafting.
 */
public class VideoItemClickListener implements View.OnClickListener {

    public final VideoCraftingAdapter adapter;
    public final VideoCraftingAdapter.VideoCraftingHolder holder;

    public VideoItemClickListener(VideoCraftingAdapter adapter, VideoCraftingAdapter.VideoCraftingHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        ((Activity_VideoCrafting) adapter.context).onImageSelected(holder.getAdapterPosition());
    }
}
