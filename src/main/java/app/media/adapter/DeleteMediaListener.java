/*
 * Deletes the file behind one list entry when the delete dialog's confirm button is tapped. It
 * then closes that dialog and removes the entry from the adapter's list so the list redraws.
 */
package app.media.adapter;

import android.view.View;

import java.io.File;

public class DeleteMediaListener implements View.OnClickListener {

    public final MediaAdapter adapter;
    public final int position;

    public DeleteMediaListener(MediaAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        try {
            // The entry must be non-null, have a non-blank path and exist on disk. Any exception
            // here, such as one from an out-of-range position, is caught below.
            if (adapter.mediaList.get(position) != null && !adapter.mediaList.get(position).file.getAbsolutePath().trim().isEmpty() && adapter.mediaList.get(position).file.exists()) {
                File fdelete = adapter.mediaList.get(position).file;
                if (fdelete.exists()) {
                    // The dialog, list and view change only after the delete succeeds; otherwise
                    // the path is printed and the entry stays.
                    if (fdelete.delete()) {
                        adapter.dialog.dismiss();
                        adapter.mediaList.remove(position);
                        adapter.notifyDataSetChanged();
                    } else
                        System.out.println("file not Deleted :" + adapter.mediaList.get(position).file.getAbsolutePath());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
