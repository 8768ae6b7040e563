/*
 * Provides a Camera2 capture session state callback that ignores every session event, since each
 * override has an empty body.
 */
package app.camera;

import android.hardware.camera2.CameraCaptureSession;
import android.view.Surface;

public final class SessionStateCallback extends CameraCaptureSession.StateCallback {

    @Override
    public final void onActive(CameraCaptureSession cameraCaptureSession) {
    }

    @Override
    public final void onCaptureQueueEmpty(CameraCaptureSession cameraCaptureSession) {
    }

    @Override
    public final void onClosed(CameraCaptureSession cameraCaptureSession) {
    }

    /**
     * onConfigured and onConfigureFailed are abstract in CameraCaptureSession.StateCallback, so
     * these two empty bodies are required; the other overrides replace optional hooks.
     */
    @Override
    public final void onConfigureFailed(CameraCaptureSession cameraCaptureSession) {
    }

    @Override
    public final void onConfigured(CameraCaptureSession cameraCaptureSession) {
    }

    @Override
    public final void onReady(CameraCaptureSession cameraCaptureSession) {
    }

    @Override
    public final void onSurfacePrepared(CameraCaptureSession cameraCaptureSession, Surface surface) {
    }
}
