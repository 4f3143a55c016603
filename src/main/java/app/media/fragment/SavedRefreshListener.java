/*
 * Reloads the saved-media folder into its SavedFragment on each pull-to-refresh, turning the
 * spinner off first while the reload runs in the callback.
 */
package app.media.fragment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.io.File;

public class SavedRefreshListener implements SwipeRefreshLayout.OnRefreshListener {


    public final SavedFragment fragment;


    public SavedRefreshListener(SavedFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onRefresh() {
        fragment.refreshLayout.setRefreshing(false);

        fragment.loadMedia(new File(fragment.savedFolder));
        fragment.adapter.notifyDataSetChanged();

    }
}
