/*
 * Gives every ShellCallback method an empty body, so it can be passed when no feedback is needed
 * or subclassed to override only some events.
 */
package app.ffmpeg;

/**
 * Dummy callback for optional methods to be overridden
 */

public class NoOpShellCallback implements ShellCallback
{

    @Override
    public void onOutputLine( String output )
    {

    }

    @Override
    public void onFinish()
    {

    }

    @Override
    public void onFailure( String output )
    {

    }

    @Override
    public void onSuccess( String output )
    {

    }

    @Override
    public void onStart()
    {

    }
}
