/*
 * Handles a tap on a folder row when the adapter's context is Activity_SelectImage: it makes the
 * tapped folder's files the grid's list, refreshes the grid and moves the highlight to this row.
 * With any other context the tap does nothing.
 */
package app.picker.adapter;

import android.content.Context;
import android.view.View;

import com.evlaren.mbitvideostatus.statusapp.activity.Activity_SelectImage;

public class FolderClickListener implements View.OnClickListener {

    public final FolderAdapter adapter;
    public final int position;

    public FolderClickListener(FolderAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Context context = adapter.context;
        if (context instanceof Activity_SelectImage) {
            Activity_SelectImage selectImage = (Activity_SelectImage) context;
            selectImage.currentFiles = selectImage.albumFolders.get(position).files;
            // The grid adapter gets the same list object as currentFiles, so positions bound in
            // the grid index currentFiles directly.
            selectImage.imageAdapter.albums = selectImage.currentFiles;
            selectImage.imageAdapter.notifyDataSetChanged();
            adapter.selectedPosition = position;
            adapter.notifyDataSetChanged();
        }
    }
}
