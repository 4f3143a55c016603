package app.ffmpeg;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.AsyncTask;

import java.io.File;

/**
 * Executes Lib FFmpeg binary to run ffmpeg commands
 * and provides callbacks to check if the commands succeeded or failed
 */
public class FFmpegRunner {

    /**
     * Created lazily without synchronization; the first context passed to getInstance is the one
     * kept.
     */
    public static FFmpegRunner instance;

    public final ContextProvider hostContext;
    /**
     * Long.MAX_VALUE disables the timeout. The value is copied into each task when runCommand
     * runs, so later changes do not affect running tasks.
     */
    public long timeoutMillis = Long.MAX_VALUE;

    public FFmpegRunner(ContextProvider hostContext) {
        this.hostContext = hostContext;

        // Requires a ContextHolder; any other ContextProvider throws ClassCastException here.
        Context context = ((ContextHolder) hostContext).context;
        int appFlags = context.getApplicationContext().getApplicationInfo().flags;
        boolean debuggable = (appFlags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        // Logging is enabled only for debuggable builds. The flag is static, so it applies to all
        // tasks.
        ShellLog.debugEnabled = debuggable;
    }

    /**
     * Get instance of the class.
     *
     * @return the shared instance
     */
    public static FFmpegRunner getInstance(Context context) {
        // Later calls ignore their context argument and return the existing instance.
        if (instance == null) {
            instance = new FFmpegRunner(new ContextHolder(context));
        }
        return instance;
    }

    /**
     * Executes an FFmpeg command, publishes real-time updates about command output
     * and manages command timeout
     *
     * @param shellCommand the shell command arguments
     * @param callback     the callback that publishes updates about the shell command execution
     * @return a handle of the shell command execution
     */
    public ShellTaskHandle runCommand(String[] shellCommand, ShellCallback callback) {

        // Only an empty array is rejected here; a null array throws NullPointerException at
        // length.
        if (shellCommand.length == 0) {
            throw new IllegalArgumentException("shell command cannot be empty");
        }

        // Add library FFmpeg to the beginning of command
        String[] command = new String[shellCommand.length + 1];
        Context context = ((ContextHolder) hostContext).context;
        File dir = new File(context.getApplicationInfo().nativeLibraryDir);
        // The binary is looked up in the app's native library directory under this file name.
        File binaryFile = new File(dir, "lib..ffmpeg..so");
        command[0] = binaryFile.getAbsolutePath();

        // And place the shell command to be the following argument
        System.arraycopy(shellCommand, 0, command, 1, shellCommand.length);


        // A null environment leaves the child with the environment it inherits from the app
        // process.
        ShellTask shellTask = new ShellTask(command, null, timeoutMillis, callback);

        // The thread pool executor lets several commands run in parallel instead of queuing on
        // AsyncTask's serial default.
        shellTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        return shellTask;
    }
}
