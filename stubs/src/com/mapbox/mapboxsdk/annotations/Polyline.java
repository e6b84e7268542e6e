// Stand-in for the Mapbox Maps SDK class Polyline: a line kept on the map object until removed; with no renderer nothing reads its points (the renderer cannot run here).
package com.mapbox.mapboxsdk.annotations;

public final class Polyline {
}
