// Stand-in for Google Mobile Ads AdListener: events of a banner or native load, overridden as needed.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
