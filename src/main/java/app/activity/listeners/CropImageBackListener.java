/*
 * Back button handler for the crop screen: a click is handled exactly like the system back key, by
 * calling the activity's onBackPressed.
 */
package app.activity.listeners;

import android.view.View;

import com.evlaren.mbitvideostatus.statusapp.activity.Activity_cropImage;

public class CropImageBackListener implements View.OnClickListener {

    public final Activity_cropImage activity;

    public CropImageBackListener(Activity_cropImage activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
