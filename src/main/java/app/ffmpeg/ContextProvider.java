package app.ffmpeg;

import android.content.Context;

/**
 * Any object that can provide context to the binary
 */

public interface ContextProvider
{
}

/**
 * Context provider that holds the Context used to locate the binary
 */

class ContextHolder implements ContextProvider {

    /**
     * FFmpegRunner casts its provider to ContextHolder to read this field, so any other provider
     * throws ClassCastException there.
     */
    public final Context context;

    /**
     * Hold the given context
     *
     * @param context the Context to provide
     */
    public ContextHolder(Context context) {
        this.context = context;
    }
}
