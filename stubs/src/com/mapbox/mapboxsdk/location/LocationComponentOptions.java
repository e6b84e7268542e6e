// Stand-in for the Mapbox Maps SDK class LocationComponentOptions: how the location puck looks (the renderer cannot run here).
package com.mapbox.mapboxsdk.location;

import android.content.Context;

import androidx.annotation.DrawableRes;

public final class LocationComponentOptions {
    private final float elevation;
    private final float accuracyAlpha;
    private final int foregroundDrawable;

    private LocationComponentOptions(Builder builder) {
        elevation = builder.elevation;
        accuracyAlpha = builder.accuracyAlpha;
        foregroundDrawable = builder.foregroundDrawable;
    }

    public static Builder builder(Context context) {
        return new Builder();
    }

    public float elevation() {
        return elevation;
    }

    public float accuracyAlpha() {
        return accuracyAlpha;
    }

    @DrawableRes
    public int foregroundDrawable() {
        return foregroundDrawable;
    }

    public static final class Builder {
        private float elevation;
        private float accuracyAlpha = 0.15f;
        private int foregroundDrawable;

        public Builder elevation(float elevation) {
            this.elevation = elevation;
            return this;
        }

        public Builder accuracyAlpha(float accuracyAlpha) {
            this.accuracyAlpha = accuracyAlpha;
            return this;
        }

        public Builder foregroundDrawable(@DrawableRes int foregroundDrawable) {
            this.foregroundDrawable = foregroundDrawable;
            return this;
        }

        public LocationComponentOptions build() {
            return new LocationComponentOptions(this);
        }
    }
}
