package app.ffmpeg;

import android.support.v4.media.session.MediaSessionCompat;

/**
 * Wraps an FFmpeg invocation with a result captured from the binary
 */

public class ShellResult {
    public final boolean success;
    public final String output;

    public ShellResult(boolean success, String output) {
        this.success = success;
        this.output = output;
    }

    /**
     * Builds the result from an exited process. Exit code 0 counts as success; exitValue() throws
     * IllegalThreadStateException while the process is still running.
     */
    public static ShellResult fromProcess(Process process) {
        Integer exitValue = process.exitValue();
        boolean success = exitValue != null && exitValue == 0;

        // On success the text comes from standard output, otherwise from the error stream.
        String output = success ?
                MediaSessionCompat.N(process.getInputStream()) :
                MediaSessionCompat.N(process.getErrorStream());

        exitValue = process.exitValue();
        return new ShellResult(exitValue != null && exitValue == 0, output);
    }

}
