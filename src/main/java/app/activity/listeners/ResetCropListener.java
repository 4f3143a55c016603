package app.activity.listeners;

import android.view.View;

import com.evlaren.boom.nbit.musicvideostatusmaker.R;
import com.evlaren.mbitvideostatus.statusapp.activity.Activity_cropImage;

public class ResetCropListener implements View.OnClickListener {

    public final Activity_cropImage activity;

    public ResetCropListener(Activity_cropImage activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Removes the crop views and brings the controls back.
        activity.frameLayout.removeAllViews();
        activity.cropContainer.setVisibility(View.GONE);
        activity.controlsLayout.setVisibility(View.VISIBLE);
        // Restores the default card and text colours.
        activity.saveCard.setCardBackgroundColor(activity.getResources().getColor(R.color.txt_color));
        activity.hintText.setTextColor(activity.getResources().getColor(R.color.white));
        activity.cancelCard.setCardBackgroundColor(activity.getResources().getColor(R.color.black));
        activity.labelText.setTextColor(activity.getResources().getColor(R.color.white));
        // The flag is static, so the reset applies to every Activity_cropImage instance.
        Activity_cropImage.isImageLoaded = false;
    }
}
