package app.activity.listeners;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.evlaren.boom.nbit.musicvideostatusmaker.R;
import com.evlaren.mbitvideostatus.statusapp.activity.Activity_cropImage;

/**
 * Shows the preview bitmap as a movable view over the full layout and switches the control
 * colors.
 */
public class CropImagePreviewListener implements View.OnClickListener {
    public final Activity_cropImage activity;

    public CropImagePreviewListener(Activity_cropImage activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.fullLayout.setVisibility(View.VISIBLE);
        activity.cropLayout.setVisibility(View.GONE);

        activity.fullImageCard.setCardBackgroundColor(activity.getResources().getColor(R.color.txt_color));
        activity.fullTitle.setTextColor(activity.getResources().getColor(R.color.white));
        activity.cropCard.setCardBackgroundColor(activity.getResources().getColor(R.color.black));
        activity.cropTitle.setTextColor(activity.getResources().getColor(R.color.white));

        // Once this is set, the save listener captures the whole full layout instead of
        // cropping again.
        Activity_cropImage.isImageLoaded = true;
        {
            // The preview is a fixed 800 by 800 pixel view centered in the frame, and it becomes
            // the current cropPreview.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(800, 800);
            params.gravity = Gravity.CENTER;
            ImageView preview = new ImageView(activity);
            preview.setImageBitmap(activity.previewBitmap);
            preview.setOnTouchListener(activity.dragListener);
            activity.cropPreview = preview;
            activity.stickerFrame.addView(preview, params);
        }
    }
}
