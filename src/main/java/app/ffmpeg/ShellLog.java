package app.ffmpeg;

/**
 * A Basic utility for handling Lib FFmpeg messages
 * for debugging purposes
 */

public class ShellLog
{
    public static String TAG = FFmpegRunner.class.getSimpleName();
    /**
     * Set by FFmpegRunner from the app's debuggable flag.
     */
    public static boolean debugEnabled = false;

    /**
     * Handle an error message, only when debugging is enabled
     *
     * @param message   the message to be handled
     * @param throwable exception that occurred
     */
    public static void logError( final Object message, final Throwable throwable )
    {
        // Does nothing in non-debuggable builds, so error reports there are dropped.
        if ( !debugEnabled ) return;

        if ( message != null )
        {
            // Log error message
            message.toString();
        }
    }
}
