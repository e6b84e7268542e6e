// Stand-in for the Mapbox Maps SDK class LocationComponentOptions: how the location puck looks; nothing is drawn, so nothing here is kept (the renderer cannot run here).
package com.mapbox.mapboxsdk.location;

import android.content.Context;

import androidx.annotation.DrawableRes;

public final class LocationComponentOptions {

    private LocationComponentOptions() {
    }

    public static Builder builder(Context context) {
        return new Builder();
    }

    public static final class Builder {

        public Builder elevation(float elevation) {
            return this;
        }

        public Builder accuracyAlpha(float accuracyAlpha) {
            return this;
        }

        public Builder foregroundDrawable(@DrawableRes int foregroundDrawable) {
            return this;
        }

        public LocationComponentOptions build() {
            return new LocationComponentOptions();
        }
    }
}
