// Stand-in for the Mapbox Maps SDK class RenderMode: how the location puck would be drawn (the renderer cannot run here).
package com.mapbox.mapboxsdk.location.modes;

public final class RenderMode {
    public static final int NORMAL = 0;
    public static final int COMPASS = 1;

    private RenderMode() {
    }
}
