// Stand-in for the Mapbox Maps SDK class FillExtrusionLayer: a layer of raised shapes such as 3D buildings (the renderer cannot run here).
package com.mapbox.mapboxsdk.style.layers;

public class FillExtrusionLayer extends Layer {

    public FillExtrusionLayer(String id) {
        super(id);
    }
}
