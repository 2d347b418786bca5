// Stand-in for Google Mobile Ads, which this build cannot have: no ad network is reached.
package com.google.android.gms.ads;

/** Told how an ad load ended; both callbacks do nothing unless overridden. */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
