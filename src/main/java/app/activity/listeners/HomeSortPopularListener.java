/*
 * Sets the home screen to popular order. It stores "popular" in the shared MyApplication.sortMode,
 * closes the sort dialog and hides both the template and category lists. It then empties the
 * templates list and shows the loading animation before the list is fetched again.
 */
package app.activity.listeners;

import android.view.View;

import com.evlaren.mbitvideostatus.statusapp.activity.Activity_Home;
import com.evlaren.mbitvideostatus.utilities.MyApplication;

public class HomeSortPopularListener implements View.OnClickListener {
    public final Activity_Home activity;

    public HomeSortPopularListener(Activity_Home activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MyApplication.sortMode = "popular";
        {
            activity.sortDialog.dismiss();

            activity.templateRecyclerView.setVisibility(View.GONE);
            activity.categoryRecyclerView.setVisibility(View.GONE);

            activity.templates.clear();
            // refresh the adapter after clearing its list
            activity.templateAdapter.notifyDataSetChanged();

            activity.loadingAnimation.setVisibility(View.VISIBLE);
            activity.progressBar.setVisibility(View.INVISIBLE);

            // The reload comes after sortMode is written and the adapter is told the list is
            // empty.
            activity.loadVideoList();

        }
    }
}
