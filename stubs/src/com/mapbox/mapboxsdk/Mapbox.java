// Stand-in for the Mapbox Maps SDK class Mapbox: keeps the access token (the renderer cannot run here).
package com.mapbox.mapboxsdk;

import android.content.Context;

import androidx.annotation.Nullable;

public final class Mapbox {
    private static Mapbox instance;

    private String accessToken;

    private Mapbox(String accessToken) {
        this.accessToken = accessToken;
    }

    /** A later call takes the new token. */
    public static synchronized Mapbox getInstance(Context context, @Nullable String accessToken) {
        if (instance == null) {
            instance = new Mapbox(accessToken);
        } else {
            instance.accessToken = accessToken;
        }
        return instance;
    }

    @Nullable
    public static synchronized String getAccessToken() {
        return instance == null ? null : instance.accessToken;
    }

    public static synchronized void setAccessToken(String accessToken) {
        instance.accessToken = accessToken;
    }
}
