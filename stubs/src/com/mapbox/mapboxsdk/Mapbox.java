// Stand-in for the Mapbox Maps SDK class Mapbox: keeps the application context and access token (the renderer cannot run here).
package com.mapbox.mapboxsdk;

import android.content.Context;

import androidx.annotation.Nullable;

public final class Mapbox {
    private static Mapbox instance;

    private Context context;
    private String accessToken;

    private Mapbox(Context context, String accessToken) {
        this.context = context;
        this.accessToken = accessToken;
    }

    /** Must run before a MapView is created; a later call takes the new context and token. */
    public static synchronized Mapbox getInstance(Context context, @Nullable String accessToken) {
        Context appContext = context.getApplicationContext() != null
                ? context.getApplicationContext() : context;
        if (instance == null) {
            instance = new Mapbox(appContext, accessToken);
        } else {
            instance.context = appContext;
            instance.accessToken = accessToken;
        }
        return instance;
    }

    @Nullable
    public static synchronized String getAccessToken() {
        return instance == null ? null : instance.accessToken;
    }

    public static synchronized void setAccessToken(String accessToken) {
        if (instance == null) {
            throw new IllegalStateException("Mapbox.getInstance must be called before setAccessToken");
        }
        instance.accessToken = accessToken;
    }

    /** The application context, or null before getInstance. */
    @Nullable
    public static synchronized Context getApplicationContext() {
        return instance == null ? null : instance.context;
    }
}
