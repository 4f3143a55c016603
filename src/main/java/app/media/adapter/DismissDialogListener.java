/*
 * Closes the adapter's current dialog without deleting anything; it is the delete dialog's cancel
 * button.
 */
package app.media.adapter;

import android.view.View;

public class DismissDialogListener implements View.OnClickListener {

    public final MediaAdapter adapter;

    public DismissDialogListener(MediaAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        adapter.dialog.dismiss();
    }
}
