/*
 * Asks Activity_VideoCrafting to pick an image at the stored path's current index; indexOf returns
 * the first equal path, and -1 if the path is gone.
 */
package app.picker.adapter;

import android.view.View;

import com.evlaren.mbitvideostatus.statusapp.activity.Activity_VideoCrafting;

public class SelectedPathClickListener implements View.OnClickListener {

    public final VideoCraftingAdapter adapter;
    public final String path;

    public SelectedPathClickListener(VideoCraftingAdapter adapter, String path) {
        this.adapter = adapter;
        this.path = path;
    }

    @Override
    public void onClick(View v) {
        ((Activity_VideoCrafting) adapter.context).pickImageAt(adapter.paths.indexOf(path));
    }
}
