package app.ffmpeg;

import java.util.Arrays;
import java.util.Map;

/**
 * Process Starter that runs the Lib FFmpeg Commands
 */

public class ProcessStarter
{
    public ProcessStarter()
    {
    }

    /**
     * Start the Lib FFmpeg binary with the provided arguments
     *
     * @param command     command to be executed
     * @param environment environment variables
     * @return the Lib FFmpeg system process of the executed command
     */
    public Process startProcess(String[] command, Map<String, String> environment )
    {
        // Returns null instead of throwing on any failure, including a missing binary; callers
        // must check for null.
        Process process;
        try
        {
            ProcessBuilder processBuilder = new ProcessBuilder( command );

            if ( environment != null )
            {
                // Entries are added on top of the inherited environment, replacing variables with
                // the same name.
                processBuilder.environment().putAll( environment );
            }

            process = processBuilder.start();
        }
        catch ( Throwable t )
        {
            ShellLog.logError( "Exception while trying to run: " + Arrays.toString( command ), t );
            process = null;
        }
        return process;
    }
}
