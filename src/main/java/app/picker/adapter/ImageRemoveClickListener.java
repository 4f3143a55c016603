/*
 * Asks Activity_SelectImage to remove the image at the row's position read at tap time; the cast
 * needs the adapter's context to be that activity.
 */
package app.picker.adapter;

import android.view.View;

import com.evlaren.mbitvideostatus.statusapp.activity.Activity_SelectImage;

public class ImageRemoveClickListener implements View.OnClickListener {

    public final VideoCraftingAdapter adapter;
    public final VideoCraftingAdapter.VideoCraftingHolder holder;

    public ImageRemoveClickListener(VideoCraftingAdapter adapter, VideoCraftingAdapter.VideoCraftingHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        ((Activity_SelectImage) adapter.context).removeImage(holder.getAdapterPosition());
    }
}
