/*
 * Shares a text invitation for the app through the system chooser. A new StringBuilder stored on
 * the activity is filled with a fixed greeting, the app name and the download_more_from_link
 * string. The text is then sent as EXTRA_TEXT of a text/plain ACTION_SEND intent.
 */
package app.activity.listeners;

import android.content.Intent;
import android.view.View;

import com.evlaren.boom.nbit.musicvideostatusmaker.R;
import com.evlaren.mbitvideostatus.statusapp.activity.Activity_Setting;

public class SettingShareAppListener implements View.OnClickListener {
    public final Activity_Setting activity;

    public SettingShareAppListener(Activity_Setting activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            // A fresh builder on each click keeps text from an earlier share from being appended
            // again.
            activity.shareTextBuilder = new StringBuilder();
            // The link text ends in the app's package.
            activity.shareTextBuilder.append("What's Your Mood Today??\n\n Create amazing Video with " + activity.getResources().getString(R.string.app_name));
            activity.shareTextBuilder.append(activity.getResources().getString(R.string.download_more_from_link));
            shareIntent.putExtra(Intent.EXTRA_TEXT, activity.shareTextBuilder.toString());
            activity.startActivity(Intent.createChooser(shareIntent, "Share App..."));
        } catch (Exception e) {
            // Any failure while building or starting the share is only logged, and the user sees
            // nothing.
            e.printStackTrace();
        }
    }
}
