/*
 * Handles a tap on a thumbnail when the host is Activity_SelectImage by starting a crop of the
 * file at the bound position in currentFiles. In crop mode the crop starts at once. Otherwise it
 * starts only if no crop is pending and the selected count differs from maxCount, and both other
 * cases show the same toast.
 */
package app.picker.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.evlaren.mbitvideostatus.statusapp.activity.Activity_SelectImage;

import java.io.File;

public class ImageClickListener implements View.OnClickListener {

    public final ImageSelectionAdapter adapter;
    public final int position;

    public ImageClickListener(ImageSelectionAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Context context = adapter.context;
        if (context instanceof Activity_SelectImage) {
            Activity_SelectImage selectImage = (Activity_SelectImage) context;
            // position is the bind-time index into currentFiles. It assumes currentFiles has not been
            // replaced since the row was bound.
            //Cropping mode
            if (selectImage.cropMode)
                selectImage.startCrop(Uri.fromFile(new File(selectImage.currentFiles.get(position).path)));
            else {
                // pendingCrop stops a second tap from starting another crop while one is under
                // way; this listener only sets it and never clears it.
                if (!selectImage.pendingCrop) {
                    // Example: with maxCount 5 and five paths already selected, the sizes match,
                    // so the toast shows instead of a crop.
                    if (selectImage.selectedPaths.size() != selectImage.maxCount) {
                        //Start cropping
                        selectImage.pendingCrop = true;
                        selectImage.startCrop(Uri.fromFile(new File(selectImage.currentFiles.get(position).path)));
                    }else Toast.makeText(selectImage, "Please click done button to create video", Toast.LENGTH_SHORT).show();
                }else Toast.makeText(selectImage, "Please click done button to create video", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
