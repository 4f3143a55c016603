/*
 * Shows the interstitial stored in InterstitialAdCallback.interstitialAd once that ad has loaded.
 */
package app.common;

public final class DismissLoadingRunnable implements Runnable {
    @Override
    public void run() {
        InterstitialAdCallback.interstitialAd.show();
    }
}
