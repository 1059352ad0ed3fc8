/*
 * Stand-in for the Audience Network SDK (com.facebook.ads): no ad service can be had here, so every
 * loadAd answers its listener's onError (no fill) on the main looper and no ad is ever shown.
 */
package com.facebook.ads;

public interface Ad {

    void loadAd();
}
