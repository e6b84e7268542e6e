// Stand-in for the Mapbox Maps SDK class Layer: a style layer that keeps its id, zoom floor and properties (the renderer cannot run here).
package com.mapbox.mapboxsdk.style.layers;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

public abstract class Layer {
    private final String id;
    private final Map<String, PropertyValue<?>> properties = new HashMap<>();
    private float minZoom;

    protected Layer(String id) {
        this.id = id;
        properties.put("visibility", PropertyFactory.visibility("visible"));
    }

    public String getId() {
        return id;
    }

    public void setProperties(PropertyValue<?>... values) {
        for (PropertyValue<?> value : values) {
            properties.put(value.name, value);
        }
    }

    @SuppressWarnings("unchecked")
    public PropertyValue<String> getVisibility() {
        return (PropertyValue<String>) properties.get("visibility");
    }

    public void setMinZoom(float minZoom) {
        this.minZoom = minZoom;
    }

    public float getMinZoom() {
        return minZoom;
    }

    @Nullable
    protected PropertyValue<?> getProperty(String name) {
        return properties.get(name);
    }
}
