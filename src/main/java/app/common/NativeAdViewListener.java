/*
 * Listener for a native ad that hides a placeholder text view and shows the ad container when the
 * ad loads. On error nothing changes, so the placeholder stays visible. The activity passed to the
 * constructor is not stored.
 */
package app.common;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;

public class NativeAdViewListener implements NativeAdListener {
    public final TextView placeholderView;
    public final LinearLayout adContainer;

    public NativeAdViewListener(BaseStatusActivity context, TextView placeholderView, LinearLayout adContainer) {
        this.placeholderView = placeholderView;
        this.adContainer = adContainer;
    }

    @Override
    public void onError(Ad ad, AdError error) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
        placeholderView.setVisibility(View.GONE);
        adContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }
}
