// Stand-in for Google Mobile Ads LoadAdError: every load here ends with "no fill".
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public class LoadAdError extends AdError {

    public static final int ERROR_CODE_NO_FILL = 3;

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    static LoadAdError noFill() {
        return new LoadAdError(ERROR_CODE_NO_FILL, "No fill.", DOMAIN);
    }

    /** Ad callbacks arrive later on the main thread, as from a real request. */
    public static void postNoFill(NoFillCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onNoFill(noFill()));
    }

    /** How the stand-in loaders hand the error to each kind of callback. */
    public interface NoFillCallback {
        void onNoFill(LoadAdError error);
    }
}
