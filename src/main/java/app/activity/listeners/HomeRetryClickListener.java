/*
 * Retry button on the home screen's offline view. With a network it hides the offline layout,
 * shows the loading animation and calls loadVideoList; without one it shows a no-connection toast.
 */
package app.activity.listeners;

import android.view.View;
import android.widget.Toast;

import com.evlaren.mbitvideostatus.statusapp.activity.Activity_Home;
import com.evlaren.mbitvideostatus.utilities.MyApplication;

public class HomeRetryClickListener implements View.OnClickListener {

    public final Activity_Home home;

    public HomeRetryClickListener(Activity_Home home) {
        this.home = home;
    }

    @Override
    public void onClick(View view) {

        try {
            if (MyApplication.isNetworkConnected()) {

                home.loadingAnimation.setVisibility(View.VISIBLE);
                home.offlineLayout.setVisibility(View.GONE);


                home.loadVideoList();
            } else {
                Toast.makeText(home, "No Internet Connection !!!", Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {
            // Exceptions are only printed, so a failed retry shows no message to the user.
            e.printStackTrace();
        }
    }
}
