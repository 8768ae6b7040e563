// Stand-in for CameraX's ImageProxy (stubs/camera): one frame of the stand-in camera, a picture held as a Bitmap.
package androidx.camera.core;

import android.graphics.Bitmap;

public interface ImageProxy extends AutoCloseable {
    @Override
    void close();

    int getWidth();

    int getHeight();

    ImageInfo getImageInfo();

    Bitmap toBitmap();
}
