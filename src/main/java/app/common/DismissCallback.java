/*
 * Called by InterstitialAdCallback once its interstitial is dismissed or fails to load.
 */
package app.common;

public interface DismissCallback {
    void onDismissed();
}
