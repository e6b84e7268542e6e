// Stand-in for the Mapbox Maps SDK class PropertyValue: one layer property; with no renderer nothing reads it (the renderer cannot run here).
package com.mapbox.mapboxsdk.style.layers;

public class PropertyValue<T> {
}
