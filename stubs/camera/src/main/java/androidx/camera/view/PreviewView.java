// Stand-in for CameraX's PreviewView (stubs/camera): a plain frame that shows the picture the stand-in camera sends
// through its surface provider.
package androidx.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.camera.core.Preview;

public class PreviewView extends FrameLayout {
    private final ImageView frame;
    private final Preview.SurfaceProvider surfaceProvider;

    public PreviewView(Context context) {
        this(context, null);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        frame = new ImageView(context);
        frame.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(frame, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Shows each request's frame as a still bitmap, where CameraX's PreviewView hands the
        // camera a Surface to draw into.
        surfaceProvider = request -> frame.setImageBitmap(request.getFrame());
    }

    public Preview.SurfaceProvider getSurfaceProvider() {
        return surfaceProvider;
    }
}
