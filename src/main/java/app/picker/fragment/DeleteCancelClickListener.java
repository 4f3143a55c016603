/*
 * Click handler that only dismisses the delete dialog, leaving the file and the fragment's list
 * untouched.
 */
package app.picker.fragment;

import android.app.AlertDialog;
import android.view.View;

public class DeleteCancelClickListener implements View.OnClickListener {
    public final MyVideoFragment fragment;
    public final AlertDialog dialog;

    public DeleteCancelClickListener(MyVideoFragment fragment, AlertDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
