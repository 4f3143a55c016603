/*
 * Shell callback for the video crafting screen that does nothing: onSuccess and onOutputLine are
 * both empty, and the constructor keeps no reference to the activity it receives.
 */
package app.activity.listeners;

import app.ffmpeg.NoOpShellCallback;
import com.evlaren.mbitvideostatus.statusapp.activity.Activity_VideoCrafting;

/**
 * Callback for Activity_VideoCrafting that ignores both events.
 */
public class CraftingCallbackListener extends NoOpShellCallback {
    public CraftingCallbackListener(Activity_VideoCrafting activity) {
    }

    @Override
    public void onSuccess(String command) {}

    @Override
    public void onOutputLine(String line) {}
}
