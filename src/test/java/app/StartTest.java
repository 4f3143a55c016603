package app;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import androidx.recyclerview.widget.RecyclerView;

import com.evlaren.mbitvideostatus.statusapp.activity.Activity_Home;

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
        StandIns.stop();
    }

    @Test
    public void startReachesHomeWithTemplatesAndCategories() throws Exception {
        Application app = AppStart.prepare();
        Activity activity = AppStart.launch(app).get();
        assertTrue(activity instanceof Activity_Home);
        Activity_Home home = (Activity_Home) activity;
        assertTrue(AppStart.waitFor(() -> home.templateRecyclerView.getAdapter() != null
                && home.templateRecyclerView.getAdapter().getItemCount() > 0
                && home.categoryRecyclerView.getAdapter() != null
                && home.categoryRecyclerView.getAdapter().getItemCount() > 0));
        AppStart.screenshot(activity, new File("target/start.png"));
        File watermark = new File(app.getFilesDir(), "watermark.png");
        assertTrue(watermark.getPath(), AppStart.waitFor(() -> findFile(app.getFilesDir(), "watermark.png")));
    }

    static boolean findFile(File dir, String name) {
        File[] files = dir.listFiles();
        if (files == null) return false;
        for (File f : files) {
            if (f.getName().equals(name) || (f.isDirectory() && findFile(f, name))) return true;
        }
        return false;
    }
}
