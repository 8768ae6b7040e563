// Stand-in for CameraX's ImageInfo (stubs/camera).
package androidx.camera.core;

public interface ImageInfo {
    long getTimestamp();

    int getRotationDegrees();
}
