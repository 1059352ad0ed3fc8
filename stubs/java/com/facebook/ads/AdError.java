/*
 * Stand-in for the Audience Network SDK (com.facebook.ads): no ad service can be had here, so every
 * loadAd answers its listener's onError (no fill) on the main looper and no ad is ever shown.
 */
package com.facebook.ads;

public class AdError {

    public static final AdError NO_FILL = new AdError("No fill");

    private final String errorMessage;

    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
