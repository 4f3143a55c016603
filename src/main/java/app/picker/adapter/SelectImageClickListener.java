package app.picker.adapter;

import android.view.View;

import com.evlaren.mbitvideostatus.statusapp.activity.Activity_SelectImage;

/**
 * Removes the image at the position fixed at creation. The context must be an
 * Activity_SelectImage.
 */
public class SelectImageClickListener implements View.OnClickListener {

    public final SelectedImageAdapter adapter;
    public final int position;

    public SelectImageClickListener(SelectedImageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ((Activity_SelectImage) adapter.context).removeImage(position);
    }
}
