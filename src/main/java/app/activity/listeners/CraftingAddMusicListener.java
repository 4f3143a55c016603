/*
 * Opens the add-music screen from the video crafting screen. It first releases the activity's
 * player, then starts Activity_AddMusic for a result with request code 15, so the answer comes
 * back to the crafting activity's onActivityResult under that code.
 */
package app.activity.listeners;

import android.content.Intent;
import android.view.View;

import com.evlaren.mbitvideostatus.statusapp.activity.Activity_AddMusic;
import com.evlaren.mbitvideostatus.statusapp.activity.Activity_VideoCrafting;

public class CraftingAddMusicListener implements View.OnClickListener {
    public final Activity_VideoCrafting activity;

    public CraftingAddMusicListener(Activity_VideoCrafting activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.releasePlayer();
        {
            Intent intent = new Intent(activity, Activity_AddMusic.class);
            activity.startActivityForResult(intent, 15);
        }
    }
}
