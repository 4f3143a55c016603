/*
 * Sets the home screen to random order. It stores "random" in the shared MyApplication.sortMode,
 * closes the sort dialog and hides both the template and category lists. It then empties the
 * templates list and shows the loading animation before the list is fetched again.
 */
package app.activity.listeners;

import android.view.View;

import com.evlaren.mbitvideostatus.statusapp.activity.Activity_Home;
import com.evlaren.mbitvideostatus.utilities.MyApplication;

public class HomeSortRandomListener implements View.OnClickListener {
    public final Activity_Home activity;

    public HomeSortRandomListener(Activity_Home activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MyApplication.sortMode = "random";
        {
            activity.sortDialog.dismiss();

            activity.templateRecyclerView.setVisibility(View.GONE);
            activity.categoryRecyclerView.setVisibility(View.GONE);

            activity.templates.clear();
            // refresh the adapter after clearing its list
            activity.templateAdapter.notifyDataSetChanged();

            activity.loadingAnimation.setVisibility(View.VISIBLE);
            activity.progressBar.setVisibility(View.INVISIBLE);

            // Called last, so the new load starts from an empty list under the new mode.
            activity.loadVideoList();
        }
    }
}
