/*
 * Loads one full-screen Audience Network interstitial per showAd call and runs a DismissCallback
 * afterwards. showAd destroys any earlier ad, stores the new one in the static field and attaches
 * a listener that holds the callback. When the ad loads, a posted DismissLoadingRunnable shows it.
 * A dismissal or a load error destroys the ad, nulls the field and then runs the callback, so the
 * caller continues in either case.
 */
package app.common;

import android.content.Context;
import android.os.Handler;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.evlaren.boom.nbit.musicvideostatusmaker.R;

public final class InterstitialAdCallback implements InterstitialAdListener {

    public final Context context;
    public final DismissCallback callback;

    /** The interstitial of the last gated click; DismissLoadingRunnable shows it once loaded. */
    public static InterstitialAd interstitialAd;

    /** Gate before a screen opens: loads an interstitial; the callback runs once it is dismissed or fails to load. */
    public static void showAd(Context context, ClickTarget target, DismissCallback callback) {
        // Only one interstitial is kept at a time. Calling showAd again destroys the previous ad
        // before loading a new one.
        destroyAd();
        interstitialAd = new InterstitialAd(context, context.getString(R.string.fb_nativead));
        interstitialAd.setAdListener(new InterstitialAdCallback(context, callback));
        interstitialAd.loadAd();
    }

    public static void destroyAd() {
        if (interstitialAd != null) interstitialAd.destroy();
        interstitialAd = null;
    }

    public InterstitialAdCallback(Context context, DismissCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onError(Ad ad, AdError error) {
        destroyAd();
        if (callback != null) {
            callback.onDismissed();
        }
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Posting runs show on a later pass of the current thread's message loop, outside this
        // load callback.
        new Handler().post(new DismissLoadingRunnable());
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
        destroyAd();
        if (callback != null) {
            callback.onDismissed();
        }
    }
}
