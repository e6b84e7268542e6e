// Stand-in for code-scanner ErrorCallback: receives a failure to get frames from the camera.
package com.budiyev.android.codescanner;

public interface ErrorCallback {

    void onError(Exception error);
}
