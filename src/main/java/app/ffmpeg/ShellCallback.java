package app.ffmpeg;

/**
 * This interface is a callback that can be attached with the shell command execution signals
 */

public interface ShellCallback
{
    /**
     * Called whenever there is an update to FFmpeg command output. Output is published even
     * while the command is still running.
     *
     * @param output Line of output from the Lib FFmpeg command
     */
    void onOutputLine( String output );

    /**
     * Called when the FFmpeg command has finished, after onSuccess or onFailure
     */
    void onFinish();

    /**
     * Called when the FFmpeg command has failed to execute successfully.
     */
    void onFailure( String output );

    /**
     * Called when the FFmpeg command has finished successfully
     */
    void onSuccess( String output );

    /**
     * Called before the FFmpeg command starts executing
     */
    void onStart();
}
