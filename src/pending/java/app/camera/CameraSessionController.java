/*
 * Declares a camera session contract to configure outputs, open a session on a device with a
 * config and parameters, and stop.
 */
package app.camera;

import android.hardware.camera2.CameraDevice;

import b9.l_2;
import sessionconfig.CameraOutputConfig;

import java.util.ArrayList;
import java.util.List;

public interface CameraSessionController {
    l_2 configureOutputs(ArrayList outputs);

    l_2 openSession(CameraDevice device, CameraOutputConfig config, List params);

    boolean stop();
}
