/*
 * Click listener for the image picker's next action that opens video crafting only when the number
 * of selected images equals maxCount.
 */
package app.activity.listeners;

import android.view.View;
import android.widget.Toast;

import com.evlaren.mbitvideostatus.statusapp.activity.Activity_SelectImage;

public class ImageSelectClickListener implements View.OnClickListener {

    public final Activity_SelectImage activity;

    public ImageSelectClickListener(Activity_SelectImage activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // While cropMode is true, a click does nothing at all.
        if (!activity.cropMode) {
            // With maxCount 5 and four paths selected, no crafting starts and the toast reads
            // "Please select 5 images".
            if (activity.selectedPaths.size() == activity.maxCount) {
                activity.openVideoCrafting();
            } else {
                Toast.makeText(activity, "Please select " + activity.maxCount + " images", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
