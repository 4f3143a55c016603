package app.activity.listeners;

import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.evlaren.boom.nbit.musicvideostatusmaker.R;
import com.evlaren.mbitvideostatus.statusapp.activity.Activity_cropImage;

/**
 * Shows the cropped bitmap as a movable preview over the crop container and switches the control
 * colors.
 */
public class CropImagePreviewListener implements View.OnClickListener {
    public final Activity_cropImage activity;

    public CropImagePreviewListener(Activity_cropImage activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.cropContainer.setVisibility(View.VISIBLE);
        activity.controlsLayout.setVisibility(View.GONE);

        activity.cancelCard.setCardBackgroundColor(activity.getResources().getColor(R.color.txt_color));
        activity.labelText.setTextColor(activity.getResources().getColor(R.color.white));
        activity.saveCard.setCardBackgroundColor(activity.getResources().getColor(R.color.black));
        activity.hintText.setTextColor(activity.getResources().getColor(R.color.white));

        // Once this is set, the save listener captures the whole crop container instead of
        // cropping again.
        Activity_cropImage.isImageLoaded = true;
        Bitmap cropped = activity.croppedBitmap;
        {
            // The preview is a fixed 800 by 800 pixel view centered in the frame, and it becomes
            // the current cropPreview.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(800, 800);
            params.gravity = Gravity.CENTER;
            ImageView preview = new ImageView(activity);
            preview.setImageBitmap(cropped);
            preview.setOnTouchListener(activity.fileHelper);
            activity.cropPreview = preview;
            activity.frameLayout.addView(preview, params);
        }
    }
}
