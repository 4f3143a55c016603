// Local stand-in for the Audience Network SDK (com.facebook.ads) that never fills an ad: no ad can be
// fetched here, and the served SDK's loads never answer under Robolectric. Written from the app's callers;
// only the classes and members the app uses.
package com.facebook.ads;

import android.content.Context;
import android.widget.RelativeLayout;

/** A banner's view; it stays empty. */
public class AdView extends RelativeLayout {
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }
}
