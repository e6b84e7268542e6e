// Stand-in for the Mapbox Maps SDK class SymbolLayer: a label layer of a style (the renderer cannot run here).
package com.mapbox.mapboxsdk.style.layers;

import androidx.annotation.Nullable;

public class SymbolLayer extends Layer {
    private final String sourceId;

    public SymbolLayer(String id, String sourceId) {
        super(id);
        this.sourceId = sourceId;
    }

    public String getSourceId() {
        return sourceId;
    }

    /** The text-field property last set, or null while the layer keeps its default labels. */
    @Nullable
    @SuppressWarnings("unchecked")
    public PropertyValue<String> getTextField() {
        return (PropertyValue<String>) getProperty("text-field");
    }
}
