/*
 * One test of the whole launch, run through AppStart.prepare and launch. It checks that the
 * launcher activity is Activity_Home, that Home asked for permissions with request code 123, and
 * that both of its lists filled from the servers' data. It also saves a screenshot to
 * target/start.png and checks that watermark.png was written to the data folder.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;

import androidx.recyclerview.widget.RecyclerView;

import com.evlaren.mbitvideostatus.statusapp.activity.Activity_Home;

import app.common.StorageUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import server.StandIns;

/** The README's start: the launcher intent reaches Home, which shows what the stand-in served. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @After
    public void stopServers() {
        // The servers are stopped after every test, so the next test's prepare can start them
        // again.
        StandIns.stop();
    }

    @Test
    public void startReachesHomeWithTemplatesAndCategories() throws Exception {
        Application app = AppStart.prepare();
        Activity activity = AppStart.launch(app).get();
        // The request stays recorded after launch answered it, so its code can still be read here.
        assertEquals(123, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertTrue(activity instanceof Activity_Home);
        Activity_Home home = (Activity_Home) activity;
        // The lists fill only after network calls, so the test waits up to ten seconds instead of
        // checking once.
        assertTrue(AppStart.waitFor(() -> home.templateRecyclerView.getAdapter() != null
                && home.templateRecyclerView.getAdapter().getItemCount() > 0
                && home.categoryRecyclerView.getAdapter() != null
                && home.categoryRecyclerView.getAdapter().getItemCount() > 0));
        AppStart.screenshot(activity, new File("target/start.png"));
        assertTrue(new File(StorageUtils.getDataDirectory(app), "watermark.png").exists());
    }
}
