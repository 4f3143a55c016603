/*
 * Handles a tap on a selected-image row by finding the row's path in the adapter's imagePaths list
 * and asking the crafting activity to pick the image at that index.
 */
package app.picker.adapter;

import android.view.View;

import com.evlaren.mbitvideostatus.statusapp.activity.Activity_VideoCrafting;

public class CraftingItemClickListener implements View.OnClickListener {

    public final SelectedImageAdapter adapter;
    /**
     * Matched with indexOf at tap time, so the index follows the list's current order; a duplicate
     * path resolves to its first occurrence, and a missing one gives -1, which is passed on.
     */
    public final String name;

    public CraftingItemClickListener(SelectedImageAdapter adapter, String name) {
        this.adapter = adapter;
        this.name = name;
    }

    @Override
    public void onClick(View v) {
        ((Activity_VideoCrafting) adapter.context).pickImageAt(adapter.imagePaths.indexOf(name));
    }
}
