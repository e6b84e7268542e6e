// Stand-in for the Mapbox Maps SDK class Layer: a style layer known by its id; with no renderer nothing reads its properties (the renderer cannot run here).
package com.mapbox.mapboxsdk.style.layers;

public abstract class Layer {
    private final String id;

    protected Layer(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    /** Nothing draws the layer, so the properties are not kept. */
    public void setProperties(PropertyValue<?>... values) {
    }
}
