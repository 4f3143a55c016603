package app.common;

import android.content.Context;
import android.support.v4.media.session.MediaSessionCompat;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

/**
 * Calls callback.onDismissed after an ad error and after dismissal, so the caller continues either
 * way. A null callback is allowed.
 */
public final class InterstitialAdCallback implements InterstitialAdListener {

    public final Context context;
    public final DismissCallback callback;

    public InterstitialAdCallback(Context context, DismissCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onError(Ad ad, AdError error) {
        MediaSessionCompat.U1();
        if (callback != null) {
            callback.onDismissed();
        }
    }

    @Override
    public void onAdLoaded(Ad ad) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        MediaSessionCompat.U1();
        if (callback != null) {
            callback.onDismissed();
        }
    }
}
