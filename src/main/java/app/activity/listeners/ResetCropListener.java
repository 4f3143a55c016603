/*
 * Click listener that resets the crop screen. It removes all stickers, switches from the
 * full-image layout back to the crop layout, and sets the card colours to show crop as the chosen
 * mode.
 */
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
        // Every child view of stickerFrame is removed, so no sticker added before the reset is
        // kept.
        activity.stickerFrame.removeAllViews();
        activity.fullLayout.setVisibility(View.GONE);
        activity.cropLayout.setVisibility(View.VISIBLE);
        // The crop card gets txt_color and the full-image card gets black, marking crop as the
        // active tab; both titles stay white.
        activity.cropCard.setCardBackgroundColor(activity.getResources().getColor(R.color.txt_color));
        activity.cropTitle.setTextColor(activity.getResources().getColor(R.color.white));
        activity.fullImageCard.setCardBackgroundColor(activity.getResources().getColor(R.color.black));
        activity.fullTitle.setTextColor(activity.getResources().getColor(R.color.white));
        // The static isImageLoaded flag is cleared, so an image is marked as not loaded after the
        // reset.
        Activity_cropImage.isImageLoaded = false;
    }
}
