/*
 * Click listener for the offline screen's retry control on the category video screen. If the
 * network is connected it hides the offline layout, shows the loading animation and reloads the
 * videos; otherwise it shows a no-connection toast.
 */
package app.activity.listeners;

import android.view.View;
import android.widget.Toast;

import com.evlaren.mbitvideostatus.statusapp.activity.Activity_CategoryVideo;
import com.evlaren.mbitvideostatus.utilities.MyApplication;

public class RefreshClickListener implements View.OnClickListener {

    public final Activity_CategoryVideo activity;

    public RefreshClickListener(Activity_CategoryVideo activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Any exception raised here or in loadCategoryVideos is caught and printed, so a failed
        // retry does not crash the screen.
        try {
            if (MyApplication.isNetworkConnected()) {
                activity.loadingAnimation.setVisibility(View.VISIBLE);
                activity.offlineLayout.setVisibility(View.GONE);
                // The existing list is not cleared here, unlike in the swipe refresh and sort
                // listeners.
                activity.loadCategoryVideos();
            } else {
                Toast.makeText(activity, "No Internet Connection !!!", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
