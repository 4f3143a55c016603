/*
 * Runs the real ffmpeg binary through FFmpegRunner and checks the order of callbacks: start, then
 * success or failure, then finish, with output lines reported as they come. Three commands cover
 * an exit of 0, a non-zero exit whose output names the missing input, and a silent command ended
 * by the runner's timeout. The same runner instance is used throughout, so a timeoutMillis set on
 * it carries over to later commands.
 */
package app.ffmpeg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FFmpegRunnerTest {

    /** Puts Debian's ffmpeg where the installer would put the APK's native library. */
    static void installFfmpeg(Context context) throws Exception {
        // Each call makes a fresh temporary folder, so repeated calls do not collide on the link's
        // name.
        File dir = Files.createTempDirectory("native").toFile();
        Files.createSymbolicLink(new File(dir, "lib..ffmpeg..so").toPath(), new File("/usr/bin/ffmpeg").toPath());
        context.getApplicationInfo().nativeLibraryDir = dir.getAbsolutePath();
    }

    @Test
    public void runsFfmpegAndReportsLinesAndExitStatus() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        installFfmpeg(context);
        List<String> lines = new ArrayList<>();
        List<String> events = new ArrayList<>();
        // Output lines go to their own list and every other callback goes to events, so events
        // holds only the order of start, result and finish.
        ShellCallback callback = new ShellCallback() {
            public void onOutputLine(String output) { lines.add(output); }
            public void onFinish() { events.add("finish"); }
            public void onFailure(String output) { events.add("failure"); }
            public void onSuccess(String output) { events.add("success:" + output); }
            public void onStart() { events.add("start"); }
        };
        // -version prints its banner and exits 0, so the success text begins with "ffmpeg
        // version".
        FFmpegRunner.getInstance(context).runCommand(new String[]{"-version"}, callback);
        awaitFinish(events);
        assertEquals("start", events.get(0));
        assertTrue(events.get(1), events.get(1).startsWith("success:ffmpeg version"));
        assertEquals("finish", events.get(2));

        events.clear();
        // ffmpeg cannot open the missing file and exits non-zero, and its error line names the
        // path.
        FFmpegRunner.getInstance(context).runCommand(new String[]{"-i", "/nonexistent.mp4"}, callback);
        awaitFinish(events);
        // Only index 1 is checked here, index 0 being start.
        assertEquals("failure", events.get(1));
        assertTrue(lines.stream().anyMatch(l -> l.contains("/nonexistent.mp4")));

        // a command that writes nothing is ended as a failure once the runner's timeout passes
        events.clear();
        // The value is restored to Long.MAX_VALUE right after the call, so later commands do not
        // time out. The expected failure shows that the one-second value applied to this command.
        FFmpegRunner.getInstance(context).timeoutMillis = 1000;
        // -re reads 60 s of anullsrc silence at real-time speed, while -v quiet and -nostats keep
        // ffmpeg from writing anything. After one second with no output, the timeout ends the
        // command.
        FFmpegRunner.getInstance(context).runCommand(new String[]{"-v", "quiet", "-nostats", "-re",
                "-f", "lavfi", "-i", "anullsrc", "-t", "60", "-f", "null", "-"}, callback);
        FFmpegRunner.getInstance(context).timeoutMillis = Long.MAX_VALUE;
        awaitFinish(events);
        // The whole list is compared, so any extra callback, such as a success after the failure,
        // fails the test.
        assertEquals(List.of("start", "failure", "finish"), events);
    }

    static void awaitFinish(List<String> events) throws InterruptedException {
        // At the deadline this returns quietly, and the asserts that follow fail on the missing
        // events.
        long end = System.currentTimeMillis() + 20000;
        while (!events.contains("finish") && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
