// Stand-in for the Mapbox Maps SDK class CameraMode: whether the camera follows the location fix (the renderer cannot run here).
package com.mapbox.mapboxsdk.location.modes;

public final class CameraMode {
    /** The camera stays where it is put. */
    public static final int NONE = 0;
    /** The camera follows the fix with north up. */
    public static final int TRACKING_GPS_NORTH = 2;

    private CameraMode() {
    }
}
