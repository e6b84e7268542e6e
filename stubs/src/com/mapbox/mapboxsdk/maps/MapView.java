// Stand-in for the Mapbox Maps SDK class MapView: a plain view holding the map object; nothing is drawn (the renderer cannot run here).
package com.mapbox.mapboxsdk.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;

public class MapView extends FrameLayout {
    private static final String STATE_CAMERA = "mapbox_camera";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final MapboxMap mapboxMap;
    private boolean destroyed;

    public MapView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if (getBackground() == null) {
            setBackgroundColor(0xFFE8E4D8);
        }
        mapboxMap = new MapboxMap(this);
    }

    /** The map object is handed over on the main looper, after the current message. */
    public void getMapAsync(final OnMapReadyCallback callback) {
        runOnMain(() -> callback.onMapReady(mapboxMap));
    }

    /** Runs later on the main looper unless the view is destroyed by then. */
    void runOnMain(final Runnable task) {
        mainHandler.post(() -> {
            if (!destroyed) {
                task.run();
            }
        });
    }

    /** Brings back the camera that onSaveInstanceState kept. */
    public void onCreate(@Nullable Bundle savedInstanceState) {
        double[] camera = savedInstanceState == null ? null : savedInstanceState.getDoubleArray(STATE_CAMERA);
        if (camera != null) {
            mapboxMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder()
                    .target(new LatLng(camera[0], camera[1])).zoom(camera[2]).bearing(camera[3]).build()));
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        CameraPosition position = mapboxMap.getCameraPosition();
        if (position.target != null) {
            outState.putDoubleArray(STATE_CAMERA, new double[] {position.target.getLatitude(),
                    position.target.getLongitude(), position.zoom, position.bearing});
        }
    }

    // With no renderer and no tiles to fetch, the lifecycle steps below have nothing to start or stop.
    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onLowMemory() {
    }

    /** Drops the callbacks still waiting, as the map is gone. */
    public void onDestroy() {
        destroyed = true;
        mainHandler.removeCallbacksAndMessages(null);
    }
}
