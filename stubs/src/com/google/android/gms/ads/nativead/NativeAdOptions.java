// Stand-in for Google Mobile Ads NativeAdOptions: options of a native load; none apply without an ad service.
package com.google.android.gms.ads.nativead;

public class NativeAdOptions {

    private NativeAdOptions() {
    }

    public static class Builder {

        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
