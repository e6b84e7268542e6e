// Stand-in for the Mapbox Maps SDK class FillExtrusionLayer: a layer of raised shapes such as 3D buildings (the renderer cannot run here).
package com.mapbox.mapboxsdk.style.layers;

public class FillExtrusionLayer extends Layer {
    private final String sourceId;

    public FillExtrusionLayer(String id, String sourceId) {
        super(id);
        this.sourceId = sourceId;
    }

    public String getSourceId() {
        return sourceId;
    }
}
