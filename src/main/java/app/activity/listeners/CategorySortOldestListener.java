/*
 * Switches the category screen to oldest-first order on click. It stores "oldest" in the shared
 * MyApplication.sortMode, then closes the options dialog and hides and empties the video list. It
 * then shows the loading animation and asks the activity to load its category videos again.
 */
package app.activity.listeners;

import android.view.View;

import com.evlaren.mbitvideostatus.statusapp.activity.Activity_CategoryVideo;
import com.evlaren.mbitvideostatus.utilities.MyApplication;

public class CategorySortOldestListener implements View.OnClickListener {
    public final Activity_CategoryVideo activity;

    public CategorySortOldestListener(Activity_CategoryVideo activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MyApplication.sortMode = "oldest";
        {
            activity.optionsDialog.dismiss();
            activity.videoRecyclerView.setVisibility(View.GONE);
            activity.videoList.clear();
            // refresh the adapter after clearing its list
            activity.videoAdapter.notifyDataSetChanged();
            activity.loadingAnimation.setVisibility(View.VISIBLE);
            activity.progressBar.setVisibility(View.INVISIBLE);
            // The reload runs last, after sortMode is written and the list is emptied.
            activity.loadCategoryVideos();
        }
    }
}
