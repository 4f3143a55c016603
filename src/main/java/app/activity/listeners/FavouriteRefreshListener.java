/*
 * Swipe-to-refresh handler for the favourites list. It stops the spinner at once, and only when
 * the network is connected does it empty the list and load the favourites again.
 */
package app.activity.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evlaren.mbitvideostatus.statusapp.activity.Activity_Videofavourite;
import com.evlaren.mbitvideostatus.utilities.MyApplication;

public class FavouriteRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final Activity_Videofavourite activity;

    public FavouriteRefreshListener(Activity_Videofavourite activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // The spinner is stopped whether or not a reload follows, so it is never left spinning
        // when the device is offline.
        activity.swipeRefresh.setRefreshing(false);
        if (MyApplication.isNetworkConnected()) {
            // The old list is emptied and the adapter told before reloading, so the old and the
            // new entries never show together.
            activity.favouriteVideos.clear();
            activity.videoAdapter.notifyDataSetChanged();
            activity.loadFavourites();
        }
    }
}
