/*
 * Swipe-to-refresh handler for the category videos. When online it hides and empties the list,
 * resets pendingId to 1 and reloads the videos behind the loading animation. When offline it shows
 * the offline layout and keeps the current list.
 */
package app.activity.listeners;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evlaren.mbitvideostatus.statusapp.activity.Activity_CategoryVideo;
import com.evlaren.mbitvideostatus.utilities.MyApplication;

public class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final Activity_CategoryVideo activity;

    public RefreshListener(Activity_CategoryVideo activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // The swipe spinner stops at once; online, loadingAnimation shows the reload instead.
        activity.swipeRefreshLayout.setRefreshing(false);
        if (MyApplication.isNetworkConnected()) {
            activity.videoRecyclerView.setVisibility(View.GONE);
            activity.videoList.clear();
            // Unlike the sort listeners, this listener also resets pendingId to 1 before the
            // reload.
            activity.pendingId = 1;
            activity.videoAdapter.notifyDataSetChanged();
            activity.loadingAnimation.setVisibility(View.VISIBLE);
            // INVISIBLE keeps the progress bar's space in the layout while the loading animation
            // shows.
            activity.progressBar.setVisibility(View.INVISIBLE);
            activity.loadCategoryVideos();
        } else {
            // The offline layout is only shown here; RefreshClickListener hides it again on a
            // retry that succeeds.
            activity.offlineLayout.setVisibility(View.VISIBLE);
        }
    }
}
