// Stand-in for Google Mobile Ads, which this build cannot have: no ad network is reached.
package com.google.android.gms.ads;

import android.content.Context;

/** A full-screen ad that never loads, so show() shows nothing. It loads as a banner does. */
public class InterstitialAd {
    private final AdView loader;

    public InterstitialAd(Context context) {
        loader = new AdView(context, null);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        loader.setAdListener(listener);
    }

    public void loadAd(AdRequest request) {
        loader.loadAd(request);
    }

    public void show() {
    }
}
