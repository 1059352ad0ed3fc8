/*
 * Stand-in for the Audience Network SDK (com.facebook.ads): no ad service can be had here, so every
 * loadAd answers its listener's onError (no fill) on the main looper and no ad is ever shown.
 */
package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;

public class AdOptionsView extends LinearLayout {

    public AdOptionsView(Context context, NativeAdBase nativeAd, NativeAdLayout nativeAdLayout) {
        super(context);
    }
}
