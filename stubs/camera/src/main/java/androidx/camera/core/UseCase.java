// Stand-in for CameraX's UseCase (stubs/camera): the base of Preview and ImageAnalysis.
package androidx.camera.core;

public abstract class UseCase {
}
