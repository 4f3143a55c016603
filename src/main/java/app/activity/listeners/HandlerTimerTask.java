/*
 * TimerTask that runs on the Timer's thread and posts the stored Runnable to a Handler, so the
 * Runnable itself runs on the Handler's thread.
 */
package app.activity.listeners;

import android.os.Handler;

import com.evlaren.mbitvideostatus.statusapp.activity.Activity_Moreapps;

import java.util.TimerTask;

public class HandlerTimerTask extends TimerTask {

    public final Handler handler;
    public final Runnable task;

    /**
     * The activity argument is not kept; only the handler and the task are stored.
     */
    public HandlerTimerTask(Activity_Moreapps activity, Handler handler, Runnable task) {
        this.handler = handler;
        this.task = task;
    }

    @Override
    public void run() {
        handler.post(task);
    }
}
