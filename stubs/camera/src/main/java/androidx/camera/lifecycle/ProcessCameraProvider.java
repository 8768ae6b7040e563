// Stand-in for CameraX's ProcessCameraProvider (stubs/camera), with the camera device this machine lacks: the back
// camera exists when the system property `camera.picture` names a picture file (PNG/JPEG). Bound to a lifecycle, it
// shows that picture through the preview's surface provider and, while the lifecycle is started, hands it to the
// image analysis as a frame every 100 ms, the next frame only once the analyzer closed the last one (keep only latest).
package androidx.camera.lifecycle;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraInfoUnavailableException;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.Preview;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.UseCase;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import com.google.common.util.concurrent.ListenableFuture;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import javax.imageio.ImageIO;

public final class ProcessCameraProvider {
    /** Names the picture the stand-in back camera sees; unset, the device has no camera. */
    public static final String PICTURE_PROPERTY = "camera.picture";

    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();

    private final ScheduledExecutorService sensor = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "camera-standin");
        thread.setDaemon(true);
        return thread;
    });
    private final List<UseCase> bound = new ArrayList<>();
    private Bitmap picture;
    private ScheduledFuture<?> stream;
    private boolean frameOpen;

    private ProcessCameraProvider() {
    }

    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        // Completes at once, where CameraX completes this future only after its camera setup has
        // finished.
        return CallbackToFutureAdapter.getFuture(completer -> {
            completer.set(INSTANCE);
            return "ProcessCameraProvider";
        });
    }

    public boolean hasCamera(CameraSelector cameraSelector) throws CameraInfoUnavailableException {
        Integer facing = cameraSelector.getLensFacing();
        return pictureFile() != null && (facing == null || facing == CameraSelector.LENS_FACING_BACK);
    }

    /**
     * No main-thread check here, while CameraX's bindToLifecycle throws IllegalStateException when
     * called off the main thread.
     */
    public Camera bindToLifecycle(LifecycleOwner lifecycleOwner, CameraSelector cameraSelector, UseCase... useCases) {
        try {
            if (!hasCamera(cameraSelector)) {
                throw new IllegalArgumentException("Provided camera selector unable to resolve a camera for the given use case");
            }
        } catch (CameraInfoUnavailableException e) {
            throw new IllegalArgumentException(e);
        }
        Bitmap frame = readPicture();
        synchronized (this) {
            picture = frame;
            bound.addAll(Arrays.asList(useCases));
        }
        for (UseCase useCase : useCases) {
            if (useCase instanceof Preview preview && preview.getSurfaceProvider() != null) {
                new Handler(Looper.getMainLooper()).post(() -> preview.getSurfaceProvider().onSurfaceRequested(new SurfaceRequest(frame)));
            }
        }
        lifecycleOwner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onStart(LifecycleOwner owner) {
                startStream();
            }

            @Override
            public void onStop(LifecycleOwner owner) {
                stopStream();
            }

            @Override
            public void onDestroy(LifecycleOwner owner) {
                unbind(useCases);
            }
        });
        if (lifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            startStream();
        }
        return new Camera() {
        };
    }

    public synchronized void unbind(UseCase... useCases) {
        bound.removeAll(Arrays.asList(useCases));
        if (bound.isEmpty()) {
            stopStream();
        }
    }

    public synchronized void unbindAll() {
        bound.clear();
        stopStream();
    }

    private synchronized void startStream() {
        if (stream == null && !bound.isEmpty()) {
            stream = sensor.scheduleWithFixedDelay(this::nextFrame, 0, 100, TimeUnit.MILLISECONDS);
        }
    }

    private synchronized void stopStream() {
        if (stream != null) {
            stream.cancel(false);
            stream = null;
        }
    }

    private synchronized void nextFrame() {
        // The analysis's backpressure strategy is never read: even with STRATEGY_BLOCK_PRODUCER,
        // which in CameraX queues frames, a new frame waits until the last one is closed.
        if (frameOpen) {
            return;
        }
        for (UseCase useCase : bound) {
            if (useCase instanceof ImageAnalysis analysis) {
                frameOpen = analysis.deliver(new Frame(picture, System.nanoTime()));
            }
        }
    }

    private synchronized void frameClosed() {
        frameOpen = false;
    }

    private static File pictureFile() {
        String path = System.getProperty(PICTURE_PROPERTY);
        return path == null || path.isEmpty() ? null : new File(path);
    }

    /** The picture as an ARGB bitmap, read with the JDK's image reader so that its pixels are there in any graphics mode. */
    private static Bitmap readPicture() {
        try {
            BufferedImage image = ImageIO.read(pictureFile());
            int width = image.getWidth();
            int height = image.getHeight();
            int[] pixels = image.getRGB(0, 0, width, height, null, 0, width);
            return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        } catch (IOException | RuntimeException e) {
            throw new IllegalStateException("the stand-in camera can't read " + pictureFile(), e);
        }
    }

    private final class Frame implements ImageProxy {
        private final Bitmap bitmap;
        private final long timestamp;
        private boolean closed;

        Frame(Bitmap bitmap, long timestamp) {
            this.bitmap = bitmap;
            this.timestamp = timestamp;
        }

        @Override
        public synchronized void close() {
            if (!closed) {
                closed = true;
                frameClosed();
            }
        }

        @Override
        public int getWidth() {
            return bitmap.getWidth();
        }

        @Override
        public int getHeight() {
            return bitmap.getHeight();
        }

        @Override
        public ImageInfo getImageInfo() {
            return new ImageInfo() {
                @Override
                public long getTimestamp() {
                    return timestamp;
                }

                @Override
                public int getRotationDegrees() {
                    // Always 0, where CameraX reports the rotation that follows from sensor
                    // orientation and target rotation.
                    return 0;
                }
            };
        }

        @Override
        public Bitmap toBitmap() {
            return bitmap;
        }
    }
}
