/*
 * Click handler for the home screen that opens the video favourites activity with an explicit
 * intent, using the home activity both as the intent's context and as the starter.
 */
package app.activity.listeners;

import android.content.Intent;
import android.view.View;

import com.evlaren.mbitvideostatus.statusapp.activity.Activity_Home;
import com.evlaren.mbitvideostatus.statusapp.activity.Activity_Videofavourite;

public class HomeFavouritesClickListener implements View.OnClickListener {
    public final Activity_Home home;

    public HomeFavouritesClickListener(Activity_Home home) {
        this.home = home;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(home, Activity_Videofavourite.class);
        home.startActivity(intent);
    }
}
