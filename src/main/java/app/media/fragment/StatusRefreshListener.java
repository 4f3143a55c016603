/*
 * Handles pull-to-refresh for StatusFragment by stopping the spinner and reloading from whichever
 * .Statuses folder exists, primary first.
 */
package app.media.fragment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class StatusRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final StatusFragment fragment;

    public StatusRefreshListener(StatusFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onRefresh() {
        fragment.refreshLayout.setRefreshing(false);

        // When neither folder exists, loadMedia is skipped, so the previous list and visibility
        // remain and only the adapter is notified.
        if (fragment.statusesFolder.exists())
            fragment.loadMedia(fragment.statusesFolder);
        else if (fragment.businessStatusesFolder.exists())
            fragment.loadMedia(fragment.businessStatusesFolder);
        else
            fragment.adapter.notifyDataSetChanged();

    }
}
