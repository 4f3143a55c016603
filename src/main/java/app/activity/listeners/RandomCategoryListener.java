/*
 * Click listener for the sort dialog's random option. It sets the global sort mode to "random",
 * closes the dialog, empties the video list and shows the loading animation, then reloads the
 * category videos.
 */
package app.activity.listeners;

import android.view.View;

import com.evlaren.mbitvideostatus.statusapp.activity.Activity_CategoryVideo;
import com.evlaren.mbitvideostatus.utilities.MyApplication;

public class RandomCategoryListener implements View.OnClickListener {

    public final Activity_CategoryVideo activity;

    public RandomCategoryListener(Activity_CategoryVideo activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The global sortMode is set before loadCategoryVideos is called.
        MyApplication.sortMode = "random";
        activity.optionsDialog.dismiss();
        activity.videoRecyclerView.setVisibility(View.GONE);
        // The list is emptied and the adapter notified together, so the RecyclerView never shows
        // rows that were removed.
        activity.videoList.clear();
        activity.videoAdapter.notifyDataSetChanged();
        activity.loadingAnimation.setVisibility(View.VISIBLE);
        activity.progressBar.setVisibility(View.INVISIBLE);
        activity.loadCategoryVideos();
    }
}
