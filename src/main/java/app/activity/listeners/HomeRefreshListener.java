/*
 * Handles a swipe-to-refresh on the home screen. It stops the spinner at once, then either empties
 * the template list and reloads it through loadVideoList behind a loading animation, or shows the
 * offline layout when there is no network.
 */
package app.activity.listeners;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evlaren.mbitvideostatus.statusapp.activity.Activity_Home;
import com.evlaren.mbitvideostatus.utilities.MyApplication;

public class HomeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final Activity_Home home;

    public HomeRefreshListener(Activity_Home home) {
        this.home = home;
    }

    @Override
    public void onRefresh() {
        home.swipeRefreshLayout.setRefreshing(false);
        if (MyApplication.isNetworkConnected()) {
            home.templateRecyclerView.setVisibility(View.GONE);
            // Clearing the list and notifying the adapter before the reload keeps the hidden
            // recycler view from holding stale items.
            home.templates.clear();
            home.templateAdapter.notifyDataSetChanged();
            home.loadingAnimation.setVisibility(View.VISIBLE);
            home.progressBar.setVisibility(View.INVISIBLE);
            home.loadVideoList();
        } else
            home.offlineLayout.setVisibility(View.VISIBLE);
    }
}
