/*
 * Adapts a Camera2 capture callback into an ObserverCallback, so it can be held in observer
 * collections with other callbacks.
 */
package app.camera;

import android.hardware.camera2.CameraCaptureSession;

import app.support.ObserverCallback;

public final class CaptureCallbackWrapper extends ObserverCallback {
    public final CameraCaptureSession.CaptureCallback captureCallback;

    public CaptureCallbackWrapper(CameraCaptureSession.CaptureCallback captureCallback) {
        // Null is rejected at construction with a NullPointerException that names the parameter.
        if (captureCallback == null) {
            throw new NullPointerException("captureCallback is null");
        }
        this.captureCallback = captureCallback;
    }
}
