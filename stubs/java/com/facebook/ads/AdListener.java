/*
 * Stand-in for the Audience Network SDK (com.facebook.ads): no ad service can be had here, so every
 * loadAd answers its listener's onError (no fill) on the main looper and no ad is ever shown.
 */
package com.facebook.ads;

public interface AdListener {

    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
