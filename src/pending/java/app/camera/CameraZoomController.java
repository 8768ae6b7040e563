/*
 * Declares a zoom controller that reports its minimum and maximum zoom, consumes completed capture
 * results, resets, and takes request configuration.
 */
package app.camera;

import android.hardware.camera2.TotalCaptureResult;

import options.RequestConfig;

public interface CameraZoomController {
    float getMaxZoom();

    float getMinZoom();

    void onCaptureCompleted(TotalCaptureResult totalCaptureResult);

    void reset();

    void setRequestConfig(RequestConfig requestConfig);
}
