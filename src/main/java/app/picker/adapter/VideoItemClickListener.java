package app.picker.adapter;

import android.view.View;

import com.evlaren.mbitvideostatus.statusapp.activity.Activity_VideoCrafting;

/**
 * Passes the bind-time position. The cast requires the adapter's context to be
 * Activity_VideoCrafting.
 */
public class VideoItemClickListener implements View.OnClickListener {

    public final VideoCraftingAdapter adapter;
    public final int position;

    public VideoItemClickListener(VideoCraftingAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ((Activity_VideoCrafting) adapter.context).onImageSelected(position);
    }
}
