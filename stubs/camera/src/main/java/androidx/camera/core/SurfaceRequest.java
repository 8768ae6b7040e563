// Stand-in for CameraX's SurfaceRequest (stubs/camera): the stand-in camera has no Surface to draw into; a request
// carries the camera's picture, which the preview view shows.
package androidx.camera.core;

import android.graphics.Bitmap;
import android.util.Size;

public final class SurfaceRequest {
    private final Bitmap frame;

    public SurfaceRequest(Bitmap frame) {
        this.frame = frame;
    }

    public Size getResolution() {
        return new Size(frame.getWidth(), frame.getHeight());
    }

    /** The stand-in camera's picture (not in CameraX, whose requests hand out a Surface). */
    public Bitmap getFrame() {
        return frame;
    }
}
