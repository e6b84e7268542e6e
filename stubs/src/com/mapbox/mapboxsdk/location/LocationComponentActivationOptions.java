// Stand-in for the Mapbox Maps SDK class LocationComponentActivationOptions: the context, style and options a location component starts with (the renderer cannot run here).
package com.mapbox.mapboxsdk.location;

import android.content.Context;

import androidx.annotation.Nullable;

import com.mapbox.mapboxsdk.maps.Style;

public final class LocationComponentActivationOptions {
    private final Context context;
    private final Style style;
    private final LocationComponentOptions locationComponentOptions;

    private LocationComponentActivationOptions(Builder builder) {
        context = builder.context;
        style = builder.style;
        locationComponentOptions = builder.locationComponentOptions;
    }

    public static Builder builder(Context context, Style style) {
        return new Builder(context, style);
    }

    public Context context() {
        return context;
    }

    public Style style() {
        return style;
    }

    @Nullable
    public LocationComponentOptions locationComponentOptions() {
        return locationComponentOptions;
    }

    public static final class Builder {
        private final Context context;
        private final Style style;
        private LocationComponentOptions locationComponentOptions;

        Builder(Context context, Style style) {
            this.context = context;
            this.style = style;
        }

        public Builder locationComponentOptions(LocationComponentOptions options) {
            this.locationComponentOptions = options;
            return this;
        }

        public LocationComponentActivationOptions build() {
            if (style == null) {
                throw new IllegalArgumentException("Style in LocationComponentActivationOptions is null");
            }
            return new LocationComponentActivationOptions(this);
        }
    }
}
