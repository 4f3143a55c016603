// Local stand-in for the Audience Network SDK (com.facebook.ads) that never fills an ad: no ad can be
// fetched here, and the served SDK's loads never answer under Robolectric. Written from the app's callers;
// only the classes and members the app uses.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** A full-screen ad. A load never fills: the listener hears "no fill" on the main thread. */
public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onError(InterstitialAd.this, AdError.NO_FILL);
                }
            }
        });
    }

    /** Nothing was ever loaded, so nothing is shown. */
    public boolean show() {
        return false;
    }

    /** A destroyed ad tells its listener nothing more. */
    @Override
    public void destroy() {
        listener = null;
    }
}
