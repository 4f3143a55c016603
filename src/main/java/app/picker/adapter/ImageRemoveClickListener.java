package app.picker.adapter;

import android.view.View;

import com.evlaren.mbitvideostatus.statusapp.activity.Activity_SelectImage;

/**
 * This frame is visible only when the host is Activity_SelectImage, which is why the cast holds
 * when it is clicked.
 */
public class ImageRemoveClickListener implements View.OnClickListener {

    public final VideoCraftingAdapter adapter;
    public final int position;

    public ImageRemoveClickListener(VideoCraftingAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ((Activity_SelectImage) adapter.context).removeImage(position);
    }
}
