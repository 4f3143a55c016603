// Local stand-in for the Audience Network SDK (com.facebook.ads) that never fills an ad: no ad can be
// fetched here, and the served SDK's loads never answer under Robolectric. Written from the app's callers;
// only the classes and members the app uses.
package com.facebook.ads;

public class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize();

    private AdSize() {
    }
}
