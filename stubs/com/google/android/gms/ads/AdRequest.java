// Stand-in for Google Mobile Ads, which this build cannot have: no ad network is reached.
package com.google.android.gms.ads;

/** A request for an ad; it carries nothing. */
public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
