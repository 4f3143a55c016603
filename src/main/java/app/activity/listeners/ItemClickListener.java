/*
 * Item click listener for the quit screen's image slider. onItemSelected is empty, so tapping a
 * slide does nothing.
 */
package app.activity.listeners;

import com.evlaren.mbitvideostatus.statusapp.activity.Activity_Quit;

public class ItemClickListener implements com.denzcoskun.imageslider.interfaces.ItemClickListener {

    public final Activity_Quit activity;

    public ItemClickListener(Activity_Quit activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(int position) {
    }
}
