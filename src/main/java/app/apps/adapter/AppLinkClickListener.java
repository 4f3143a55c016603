/*
 * Click handler for one row of AppListAdapter that opens the row's app link with an ACTION_VIEW
 * intent, started from the adapter's context.
 */
package app.apps.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public class AppLinkClickListener implements View.OnClickListener {
    public final AppListAdapter adapter;
    public final int position;

    public AppLinkClickListener(AppListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The link is read from the list at click time using the position captured at bind time,
        // so whatever entry sits at that index then is opened.
        String url = adapter.apps.get(position).getApplink();
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // FLAG_ACTIVITY_NEW_TASK is needed when the context used to start the activity is not
        // itself an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(uri);
        adapter.context.startActivity(intent);
    }
}
