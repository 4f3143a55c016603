/*
 * Sets the home screen to oldest-first order. It stores "oldest" in the shared
 * MyApplication.sortMode, closes the sort dialog and hides both the template and category lists.
 * It then empties the templates list and shows the loading animation before the list is fetched
 * again.
 */
package app.activity.listeners;

import android.view.View;

import com.evlaren.mbitvideostatus.statusapp.activity.Activity_Home;
import com.evlaren.mbitvideostatus.utilities.MyApplication;

public class HomeSortOldestListener implements View.OnClickListener {
    public final Activity_Home activity;

    public HomeSortOldestListener(Activity_Home activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MyApplication.sortMode = "oldest";
        {
            activity.sortDialog.dismiss();

            activity.templateRecyclerView.setVisibility(View.GONE);
            activity.categoryRecyclerView.setVisibility(View.GONE);

            activity.templates.clear();
            // refresh the adapter after clearing its list
            activity.templateAdapter.notifyDataSetChanged();

            activity.loadingAnimation.setVisibility(View.VISIBLE);
            // INVISIBLE keeps the progress bar's space in the layout while the loading animation
            // shows.
            activity.progressBar.setVisibility(View.INVISIBLE);

            activity.loadVideoList();
        }
    }
}
