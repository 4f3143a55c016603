/*
 * Home screen click handler that opens the albums screen, Activity_MyAlbums, with a plain intent
 * carrying no extras, unlike the settings entry, which adds EXTRA_FROM_VIDEO.
 */
package app.activity.listeners;

import android.content.Intent;
import android.view.View;

import com.evlaren.mbitvideostatus.statusapp.activity.Activity_Home;
import com.evlaren.mbitvideostatus.statusapp.activity.Activity_MyAlbums;

public class HomeAlbumsListener implements View.OnClickListener {
    public final Activity_Home activity;

    public HomeAlbumsListener(Activity_Home activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(activity, Activity_MyAlbums.class);
        activity.startActivity(i);
    }
}
