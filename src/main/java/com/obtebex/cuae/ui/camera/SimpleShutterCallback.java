/*
 * Shutter callback for takePicture that does nothing when the shutter fires.
 */
package com.obtebex.cuae.ui.camera;

import android.hardware.Camera;

public class SimpleShutterCallback implements Camera.ShutterCallback {

    @Override
    public void onShutter() {
        // Intentionally empty
    }
}
