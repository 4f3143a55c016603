/*
 * Click listener that sends a tap on the albums screen's back control to
 * Activity_MyAlbums.onBackPressed, so it acts the same as the system back key.
 */
package app.activity.listeners;

import android.view.View;

import com.evlaren.mbitvideostatus.statusapp.activity.Activity_MyAlbums;

public class AlbumsBackListener implements View.OnClickListener {

    public final Activity_MyAlbums activity;

    public AlbumsBackListener(Activity_MyAlbums activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
