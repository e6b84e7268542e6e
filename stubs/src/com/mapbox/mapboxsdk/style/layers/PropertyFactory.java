// Stand-in for the Mapbox Maps SDK class PropertyFactory: makes the layer properties the app sets (the renderer cannot run here).
package com.mapbox.mapboxsdk.style.layers;

public final class PropertyFactory {
    private PropertyFactory() {
    }

    /** A label text; "{field}" names a feature field, e.g. "{name_fr}". */
    public static PropertyValue<String> textField(String value) {
        return new PropertyValue<>();
    }
}
