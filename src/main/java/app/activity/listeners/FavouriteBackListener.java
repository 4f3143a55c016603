/*
 * Click listener that sends a tap on the favourites screen's back control to
 * Activity_Videofavourite.onBackPressed, so it matches the system back key.
 */
package app.activity.listeners;

import android.view.View;

import com.evlaren.mbitvideostatus.statusapp.activity.Activity_Videofavourite;

public class FavouriteBackListener implements View.OnClickListener {

    public final Activity_Videofavourite activity;

    public FavouriteBackListener(Activity_Videofavourite activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
