/*
 * Click listener that sends a tap on the category video screen's back control to
 * Activity_CategoryVideo.onBackPressed, so it matches the system back key.
 */
package app.activity.listeners;

import android.view.View;

import com.evlaren.mbitvideostatus.statusapp.activity.Activity_CategoryVideo;

public class CategoryBackListener implements View.OnClickListener {

    public final Activity_CategoryVideo activity;

    public CategoryBackListener(Activity_CategoryVideo activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
