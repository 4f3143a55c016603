/*
 * Stands up the app for the saver tests on Robolectric. The constructor fakes storage stats,
 * creates the two download services and registers their binders, and resets FileDownloader's
 * shared message state, so it must run before any screen binds. Tests then drive screens through
 * openSaver, opened and paste, and use waitFor as their only clock: each round hands queued
 * startService intents to the cached service instances and advances the main looper. The services
 * map holds the one instance of each service, so bindService and startService reach the same
 * object.
 */
package com.evlaren.mbitvideostatus.instaSaver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evlaren.boom.nbit.musicvideostatusmaker.R;
import com.evlaren.mbitvideostatus.instaSaver.design.activities.Activity_Instadownload;
import com.evlaren.mbitvideostatus.instaSaver.services.service.DownloadingService;
import com.evlaren.mbitvideostatus.statusapp.activity.Activity_Home;
import com.liulishuo.filedownloader.FileDownloadMessageStation;
import com.liulishuo.filedownloader.MessageSnapshotGate;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.liulishuo.filedownloader.message.MessageSnapshotFlow;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowStatFs;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.AppStart;

/**
 * What Android does for the saver's services and Robolectric leaves out: creates each service once,
 * hands its binder to bindService and delivers startService intents to it. FileDownloader's own
 * service runs as the manifest declares it (":filedownloader" process; here in the same JVM).
 */
public final class InstaHost {

    public final Application app;
    /**
     * Keyed by the service's class name and filled lazily by service, so a service first reached
     * by startService is created then and reused afterwards.
     */
    public final Map<String, Service> services = new HashMap<>();

    public InstaHost(Application app) {
        this.app = app;
        // A phone has room on its storage; Robolectric reports none unless told.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 100000, 100000);
        // Registered here, before any activity is built, because bindService on the shadow
        // application only hands back a binder that was registered in advance.
        bindable(DownloadingService.class);
        bindable(FileDownloadService.SeparateProcessService.class);
        // Two processes on a phone, one JVM here: each new download service makes itself the
        // receiver of FileDownloader's message flow, which in the app's process is the gate to the
        // tasks (set once per JVM); without this only the first test gets its task callbacks.
        MessageSnapshotFlow.getImpl().setReceiver(new MessageSnapshotGate());
        // FileDownloader hands task callbacks to the main looper in batches and takes no new batch
        // until the last one has run. Robolectric empties the looper between tests, so a batch that
        // a test left posted would hold back every later callback; a new process starts with none.
        try {
            // The field is private, so it is reached by reflection; if the library renames it,
            // this fails with an IllegalStateException rather than being skipped silently.
            Field disposing = FileDownloadMessageStation.class.getDeclaredField("disposingList");
            disposing.setAccessible(true);
            ((List<?>) disposing.get(FileDownloadMessageStation.getImpl())).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * AppStart.prepare supplies the application, and each new host starts with an empty services
     * map.
     */
    public static InstaHost start() throws Exception {
        return new InstaHost(AppStart.prepare());
    }

    /**
     * Creates the service through service and calls its onBind with the same intent a screen would
     * send, so the registered binder belongs to the instance that later gets onStartCommand.
     */
    private void bindable(Class<? extends Service> cls) {
        Intent intent = new Intent(app, cls);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.getComponent(),
                service(intent.getComponent()).onBind(intent));
    }

    /**
     * On a miss, builds the class by name and runs create(), so onCreate runs once per host; an
     * unknown class name becomes an IllegalStateException.
     */
    public Service service(ComponentName name) {
        Service service = services.get(name.getClassName());
        if (service == null) {
            try {
                service = Robolectric.buildService(Class.forName(name.getClassName()).asSubclass(Service.class)).create().get();
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            services.put(name.getClassName(), service);
        }
        return service;
    }

    /** Delivers the started-service intents and runs the main looper a little, until cond holds (30 s: the machine is shared). */
    public boolean waitFor(BooleanSupplier cond) throws InterruptedException {
        // The deadline uses wall-clock time because the download threads run for real, while the
        // looper only moves when idled below.
        long end = System.currentTimeMillis() + 30000;
        do {
            Intent intent;
            // Drains the whole queue each round. Every start goes to the one cached instance, with
            // flags 0 and start id 1.
            while ((intent = shadowOf(app).getNextStartedService()) != null) {
                service(intent.getComponent()).onStartCommand(intent, 0, 1);
            }
            // The condition is checked only after this step, so waitFor(() -> true) still runs one
            // full round and is used to flush pending work.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (cond.getAsBoolean()) return true;
            // Gives the background threads time between rounds. At about 70 ms a round, the 30 s
            // limit allows roughly 430 rounds.
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
        return false;
    }

    /** From Home (consent accepted), the user taps the Insta saver button. */
    public ActivityController<Activity_Instadownload> saver;

    /**
     * Consent is accepted before the saver button is tapped. The intent Home started is built into
     * the saver with setup() and kept in saver, so a test can drive its lifecycle later.
     */
    public Activity_Instadownload openSaver() throws Exception {
        Activity_Home home = (Activity_Home) AppStart.launch(app).get();
        home.dialogYesButton.performClick();
        home.instaSaverButton.performClick();
        saver = Robolectric.buildActivity(Activity_Instadownload.class, shadowOf(home).getNextStartedActivity()).setup();
        return opened(saver.get());
    }

    /** Waits for the saver's list and its service connection. */
    public Activity_Instadownload opened(Activity_Instadownload saver) throws InterruptedException {
        // Child 0 of this list is the header that paste uses, so a child count above zero means
        // the header is drawn.
        RecyclerView list = saver.pagerAdapter.downloadingFragment.recyclerView;
        waitFor(() -> list.getAdapter() != null && list.getChildCount() > 0 && saver.downloadService != null);
        return saver;
    }

    /** Pastes a link in the header's box and taps Download. */
    /** The word shown on a row's button, by the text beside it. */
    static String label(View button) {
        // Expects the button and its label to be siblings, with the label at index 1 of the
        // parent; any other layout gives a ClassCastException or a NullPointerException.
        return ((TextView) ((ViewGroup) button.getParent()).getChildAt(1)).getText().toString();
    }

    public static void paste(Activity_Instadownload saver, String link) {
        // The link box and Download button live in the list's first child, so the list must
        // already be drawn, which opened waits for.
        View header = saver.pagerAdapter.downloadingFragment.recyclerView.getChildAt(0);
        ((EditText) header.findViewById(R.id.input_url)).setText(link);
        header.findViewById(R.id.btn_download).performClick();
    }
}
