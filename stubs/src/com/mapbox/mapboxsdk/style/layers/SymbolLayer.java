// Stand-in for the Mapbox Maps SDK class SymbolLayer: a label layer of a style (the renderer cannot run here).
package com.mapbox.mapboxsdk.style.layers;

public class SymbolLayer extends Layer {

    public SymbolLayer(String id) {
        super(id);
    }
}
