package app.ffmpeg;

import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Map;
import java.util.concurrent.TimeoutException;

/**
 * The AsyncTask implementation that does the magic of running Lib FFmpeg binary Commands,
 * while updating the provided ShellCallback
 */
public class ShellTask extends AsyncTask<Void, String, ShellResult> implements ShellTaskHandle {

    /**
     * May be null; every callback site checks it before use.
     */
    public final ShellCallback listener;
    public final long timeoutMillis;
    /**
     * Set in onPreExecute, before doInBackground starts, and used as the origin for the timeout.
     */
    public long startTime;
    public Process process;
    public Map<String, String> environment;
    public final String[] command;
    public final ProcessStarter starter;
    /**
     * Collects the error-stream lines read while running; onPostExecute appends the final result
     * text to it.
     */
    public String output = "";

    public ShellTask(String[] command, Map<String, String> environment, long timeoutMillis, ShellCallback listener)
    {
        this.command = command;
        this.timeoutMillis = timeoutMillis;
        this.environment = environment;
        this.listener = listener;
        starter = new ProcessStarter();
    }

    /**
     * Returns when the process has exited, when the task is cancelled, or throws on timeout. A
     * null process counts as completed.
     */
    public final void readProcessOutput() throws TimeoutException, InterruptedException
    {

        // keep waiting until binary is not running
        while (true) {

            // Flag that keeps track if we read completed process
            boolean isProcessCompleted = true;
            if (process != null) {
                try {
                    process.exitValue();
                } catch (IllegalThreadStateException ex) {
                    isProcessCompleted = false;
                }
            }
            if (isProcessCompleted) {
                return;
            }

            isProcessCompleted = true;
            if (process != null) {
                try {
                    process.exitValue();
                } catch (IllegalThreadStateException ex) {
                    isProcessCompleted = false;
                }
            }
            if (isProcessCompleted) {
                return;
            }

            // Long.MAX_VALUE means no timeout and is excluded first, because startTime +
            // Long.MAX_VALUE would overflow to a negative number and time out at once.
            if (timeoutMillis != Long.MAX_VALUE &&
                    System.currentTimeMillis() > startTime + timeoutMillis) {
                throw new TimeoutException("FFmpeg binary timed out");
            }

            try {
                // consume the error stream so the process does not block
                BufferedReader reader = new BufferedReader(
                        new InputStreamReader(process.getErrorStream()));
                String line;
                while ((line = nextLine(reader)) != null) {

                    // waitFor after destroy lets ShellResult.fromProcess read the exit value
                    // without throwing.
                    if (isCancelled()) {
                        process.destroy();
                        process.waitFor();

                        return;
                    }

                    // append the line of output
                    output += line + "\n";

                    // publish the line to the listener
                    publishProgress(line);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The next line of the error stream, or null at its end. While the running process writes
     * nothing, the timeout is checked every 10 ms, so a silent command still times out.
     */
    public final String nextLine(BufferedReader reader) throws IOException, TimeoutException, InterruptedException {
        while (!reader.ready()) {
            try {
                process.exitValue();
                break;
            } catch (IllegalThreadStateException running) {
                if (timeoutMillis != Long.MAX_VALUE && System.currentTimeMillis() > startTime + timeoutMillis) {
                    throw new TimeoutException("FFmpeg binary timed out");
                }
            }
            Thread.sleep(10);
        }
        return reader.readLine();
    }

    @Override
    public ShellResult doInBackground(Void... params) {
        try {
            // The starter returns null on failure, which falls through to a failed result with
            // empty output.
            this.process = this.starter.startProcess(this.command, this.environment);
            if (this.process != null) {

                if (ShellLog.debugEnabled) {
                    "Running publishing updates method".toString();
                }

                this.readProcessOutput();
                return ShellResult.fromProcess(this.process);
            }
        } catch (TimeoutException e) {
            ShellLog.logError("FFmpeg binary timed out", e);
            // The timeout message becomes the result output and reaches the listener through
            // onFailure.
            return new ShellResult(false, e.getMessage());
        } catch (Exception e) {
            ShellLog.logError("Error running FFmpeg binary", e);
        } finally {
            // Runs on every return path, including timeout and error.
            destroyProcess(this.process);
        }
        return new ShellResult(false, "");
    }

    @Override
    public void onPostExecute(ShellResult shellResult) {

        // Nothing is built or reported without a listener; onFinish always follows onSuccess or
        // onFailure.
        if (this.listener != null) {
            // Build the final output
            output += shellResult.output;

            if (shellResult.success) {
                this.listener.onSuccess(output);
            } else {
                this.listener.onFailure(output);
            }
            this.listener.onFinish();
        }
    }

    @Override
    public void onPreExecute() {
        this.startTime = System.currentTimeMillis();
        if (this.listener != null) {
            this.listener.onStart();
        }
    }

    @Override
    public void onProgressUpdate(String[] values) {
        // publishProgress is called with a single line, so only the first element is forwarded.
        if (values != null && values[0] != null && listener != null) {
            // Pass the output line by line
            listener.onOutputLine(values[0]);
        }
    }

    /** Ends the process if one was started. */
    public static void destroyProcess(Process process) {
        if (process != null) {
            process.destroy();
        }
    }
}
