// Stand-in for the Mapbox Maps SDK class Style: a style URI and its layers by id, with a base label layer (the renderer cannot run here).
package com.mapbox.mapboxsdk.maps;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;

import java.util.LinkedHashMap;
import java.util.Map;

public class Style {
    public static final String MAPBOX_STREETS = "mapbox://styles/mapbox/streets-v11";

    /** The label layer every style loaded here starts with. */
    static final String COUNTRY_LABEL_LAYER = "country-label";

    private final String uri;
    private final Map<String, Layer> layers = new LinkedHashMap<>();
    private boolean fullyLoaded;

    Style(String uri) {
        this.uri = uri;
        layers.put(COUNTRY_LABEL_LAYER, new SymbolLayer(COUNTRY_LABEL_LAYER));
    }

    public String getUri() {
        return uri;
    }

    /** True once loaded, and false again when the map loads another style. */
    public boolean isFullyLoaded() {
        return fullyLoaded;
    }

    void setFullyLoaded(boolean fullyLoaded) {
        this.fullyLoaded = fullyLoaded;
    }

    @Nullable
    public Layer getLayer(String id) {
        return layers.get(id);
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public <T extends Layer> T getLayerAs(String id) {
        return (T) layers.get(id);
    }

    /** Adds a layer on top. */
    public void addLayer(Layer layer) {
        layers.put(layer.getId(), layer);
    }

    public interface OnStyleLoaded {
        void onStyleLoaded(@NonNull Style style);
    }
}
