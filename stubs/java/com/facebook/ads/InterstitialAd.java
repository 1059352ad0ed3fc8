/*
 * Stand-in for the Audience Network SDK (com.facebook.ads): no ad service can be had here, so every
 * loadAd answers its listener's onError (no fill) on the main looper and no ad is ever shown.
 */
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {

    private InterstitialAdListener adListener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener adListener) {
        this.adListener = adListener;
    }

    @Override
    public void loadAd() {
        NoFill.answer(this, adListener);
    }

    public boolean show() {
        return false;
    }
}
