// Stand-in for CameraX's Camera (stubs/camera): what bindToLifecycle hands back; the app reads nothing of it.
package androidx.camera.core;

/**
 * Empty, unlike CameraX's Camera, which gives getCameraControl and getCameraInfo.
 */
public interface Camera {
}
