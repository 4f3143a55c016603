/*
 * Click listener that sends a tap on the image picker's back control to
 * Activity_SelectImage.onBackPressed, so it matches the system back key.
 */
package app.activity.listeners;

import android.view.View;

import com.evlaren.mbitvideostatus.statusapp.activity.Activity_SelectImage;

public class SelectImageBackListener implements View.OnClickListener {

    public final Activity_SelectImage activity;

    public SelectImageBackListener(Activity_SelectImage activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
