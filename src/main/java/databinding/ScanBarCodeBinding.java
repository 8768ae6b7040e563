// Written from its callers (ScanBarCodeBindingInflater, ScanBarCodeFragment, ActionRunnable kind 1): the view binding of
// fragment_scan_bar_code.
package databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the scanner screen's back button, message text and camera preview exactly as given.
 * Nothing is looked up or null-checked here.
 */
public final class ScanBarCodeBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatImageButton fragmentScanBarCodeBackButton;
    public final AppCompatTextView fragmentScanBarCodeMessage;
    /**
     * The CameraX PreviewView that the camera preview is drawn into; the binding only keeps the
     * reference.
     */
    public final PreviewView fragmentScanBarCodePreviewView;

    public ScanBarCodeBinding(ConstraintLayout root, AppCompatImageButton fragmentScanBarCodeBackButton,
            AppCompatTextView fragmentScanBarCodeMessage, PreviewView fragmentScanBarCodePreviewView) {
        this.root = root;
        this.fragmentScanBarCodeBackButton = fragmentScanBarCodeBackButton;
        this.fragmentScanBarCodeMessage = fragmentScanBarCodeMessage;
        this.fragmentScanBarCodePreviewView = fragmentScanBarCodePreviewView;
    }

    @Override
    public View getRoot() {
        // The ConstraintLayout root is the view the scanner fragment shows.
        return root;
    }
}
