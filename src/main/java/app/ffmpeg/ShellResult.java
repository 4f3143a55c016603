package app.ffmpeg;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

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
                readStream(process.getInputStream()) :
                readStream(process.getErrorStream());

        exitValue = process.exitValue();
        return new ShellResult(exitValue != null && exitValue == 0, output);
    }

    /** Reads the whole stream as text, one line after another; a failed read ends the text. */
    public static String readStream(InputStream stream) {
        StringBuilder text = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(stream))) {
            String line;
            while ((line = reader.readLine()) != null) {
                text.append(line).append("\n");
            }
        } catch (IOException e) {
            ShellLog.logError("Error reading FFmpeg output", e);
        }
        return text.toString();
    }
}
