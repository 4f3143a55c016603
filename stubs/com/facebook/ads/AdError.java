// Local stand-in for the Audience Network SDK (com.facebook.ads) that never fills an ad: no ad can be
// fetched here, and the served SDK's loads never answer under Robolectric. Written from the app's callers;
// only the classes and members the app uses.
package com.facebook.ads;

/** Why a load failed; here it is always "no fill". */
public class AdError {
    public static final AdError NO_FILL = new AdError(1001, "No fill");

    private final int errorCode;
    private final String errorMessage;

    public AdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }
}
