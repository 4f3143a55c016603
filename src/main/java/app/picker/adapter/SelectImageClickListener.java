package app.picker.adapter;

import android.view.View;

import com.evlaren.mbitvideostatus.statusapp.activity.Activity_SelectImage;

/**
 * Removes the image at the row's position at the time of the tap. The context must be an
 * Activity_SelectImage.
 */
public class SelectImageClickListener implements View.OnClickListener {

    public final SelectedImageAdapter adapter;
    public final SelectedImageAdapter.SelectedImageHolder holder;

    public SelectImageClickListener(SelectedImageAdapter adapter, SelectedImageAdapter.SelectedImageHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        ((Activity_SelectImage) adapter.context).removeImage(holder.getAdapterPosition());
    }
}
