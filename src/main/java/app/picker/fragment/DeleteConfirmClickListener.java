/*
 * Click handler for the delete dialog's confirm button, bound to one list position when it is
 * created.
 */
package app.picker.fragment;

import android.app.AlertDialog;
import android.view.View;

import java.io.File;

/**
 * Deletes the video at the given position, then drops its row and closes the dialog.
 */
public class DeleteConfirmClickListener implements View.OnClickListener {
    public final MyVideoFragment fragment;
    public final int position;
    public final AlertDialog dialog;

    public DeleteConfirmClickListener(MyVideoFragment fragment, int position, AlertDialog dialog) {
        this.fragment = fragment;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The row is removed only when the file is really deleted; if deletion fails the list
        // stays as it was and the dialog still closes.
        if (new File(fragment.videoFiles.get(position).filePath).delete()) {
            fragment.videoFiles.remove(position);
            fragment.adapter.notifyDataSetChanged();
            fragment.showEmptyView();
        }
        dialog.dismiss();
    }
}
