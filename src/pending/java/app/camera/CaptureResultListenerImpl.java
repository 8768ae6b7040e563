/*
 * Handles a completed capture result in one of two ways, chosen by kind. Kind 0 treats the payload
 * as a TransformState that holds a pending completion handle. Any other kind forwards the result
 * to the zoom controller of the payload's CameraHolder. Both paths return false.
 */
package app.camera;

import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

import completer.CompleterHandle;

public final class CaptureResultListenerImpl implements CaptureResultListener {
    public final int kind;
    public final Object payload;

    public CaptureResultListenerImpl(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final boolean onCaptureCompleted(TotalCaptureResult result) {
        int i = this.kind;
        Object payload = this.payload;
        switch (i) {
            case 0:
                TransformState transformState = (TransformState) payload;
                // The handle is cleared right after it completes, so this path completes it at
                // most once.
                if ((CompleterHandle) (Object) transformState.transformArray != null) {
                    Integer flashMode = result.getRequest().get(CaptureRequest.FLASH_MODE);
                    // FLASH_MODE 2 is torch, and a missing value counts as not torch. Example:
                    // with inverseValid true, only a request in torch mode completes the handle.
                    if ((flashMode != null && flashMode.intValue() == 2) == transformState.inverseValid) {
                        ((CompleterHandle) (Object) transformState.transformArray).complete(null);
                        transformState.transformArray = null;
                    }
                }
                return false;
            default:
                CameraHolder cameraHolder = (CameraHolder) payload;
                CameraZoomController zoomController = (CameraZoomController) cameraHolder.zoomController;
                zoomController.onCaptureCompleted(result);
                return false;
        }
    }
}
