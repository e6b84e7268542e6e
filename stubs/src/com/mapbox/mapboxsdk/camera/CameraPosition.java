// Stand-in for the Mapbox Maps SDK class CameraPosition: where the camera looks, how near and turned (the renderer cannot run here).
package com.mapbox.mapboxsdk.camera;

import androidx.annotation.Nullable;

import com.mapbox.mapboxsdk.geometry.LatLng;

public final class CameraPosition {
    @Nullable
    public final LatLng target;
    public final double zoom;
    public final double bearing;

    CameraPosition(@Nullable LatLng target, double zoom, double bearing) {
        this.target = target;
        this.zoom = zoom;
        this.bearing = bearing;
    }

    public static final class Builder {
        private LatLng target;
        private double zoom;
        private double bearing;

        public Builder() {
        }

        /** Starts from a given position, so that only the values set afterwards change. */
        public Builder(CameraPosition previous) {
            target = previous.target;
            zoom = previous.zoom;
            bearing = previous.bearing;
        }

        public Builder target(LatLng target) {
            this.target = target;
            return this;
        }

        public Builder zoom(double zoom) {
            this.zoom = zoom;
            return this;
        }

        /** With no renderer nothing reads the tilt, so it is not kept. */
        public Builder tilt(double tilt) {
            return this;
        }

        /** Degrees clockwise from north, kept within [0, 360). */
        public Builder bearing(double bearing) {
            double b = bearing % 360;
            this.bearing = b < 0 ? b + 360 : b;
            return this;
        }

        public CameraPosition build() {
            return new CameraPosition(target, zoom, bearing);
        }
    }
}
