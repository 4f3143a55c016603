/*
 * Click listener on the category video screen that shows the existing sort options dialog; the
 * sort listeners close it again.
 */
package app.activity.listeners;

import android.view.View;

import com.evlaren.mbitvideostatus.statusapp.activity.Activity_CategoryVideo;

public class ShowDialogListener implements View.OnClickListener {

    public final Activity_CategoryVideo activity;

    public ShowDialogListener(Activity_CategoryVideo activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.optionsDialog.show();
    }
}
