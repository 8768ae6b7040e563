/*
 * Handles the scanner's dialog button clicks, with the action code fixed at construction selecting
 * the outcome. Code 1 dismisses the dialog and tries to rebind the camera. Code 0 and every other
 * code dismiss it and navigate back to the map.
 */
package app.fragments;

import android.content.DialogInterface;

import com.draririo.ev.msp.fragments.map.ScanBarCodeFragment;
import com.draririo.ev.msp.slms.R;

import androidx.camera.lifecycle.ProcessCameraProvider;

import com.google.common.util.concurrent.ListenableFuture;

import androidx.navigation.fragment.NavHostFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ScanBarCodeDialogClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final ScanBarCodeFragment fragment;

    public ScanBarCodeDialogClickListener(ScanBarCodeFragment scanBarCodeFragment, int action) {
        this.action = action;
        this.fragment = scanBarCodeFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        int action = this.action;
        ScanBarCodeFragment scanBarCodeFragment = this.fragment;
        switch(action) {
            case 0:
                int scanValue = ScanBarCodeFragment.DEFAULT_SCAN_VALUE;
                // checkNotNullParameter fails with NullPointerException if the fragment is null.
                Intrinsics.checkNotNullParameter(scanBarCodeFragment, "this$0");
                dialogInterface.dismiss();
                NavHostFragment.findNavController(scanBarCodeFragment).navigate(R.id.mapFragment, null, null);
                break;
            case 1:
                int retryScanValue = ScanBarCodeFragment.DEFAULT_SCAN_VALUE;
                Intrinsics.checkNotNullParameter(scanBarCodeFragment, "this$0");
                dialogInterface.dismiss();
                // If cameraProvider is null, the retry stops after dismissing and binds nothing.
                ListenableFuture<ProcessCameraProvider> providerFuture = scanBarCodeFragment.cameraProvider;
                if (providerFuture != null) {
                    // await turns the future into a provider or null; a null provider also ends
                    // the retry with nothing bound.
                    ProcessCameraProvider provider = ScanBarCodeFragment.await(providerFuture);
                    if (provider != null) {
                        scanBarCodeFragment.bindCamera(provider);
                        // Every path out of case 1 ends in break or return; without them, control
                        // would fall into default and navigate to the map instead.
                        break;
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            default:
                int defaultScanValue = ScanBarCodeFragment.DEFAULT_SCAN_VALUE;
                Intrinsics.checkNotNullParameter(scanBarCodeFragment, "this$0");
                dialogInterface.dismiss();
                NavHostFragment.findNavController(scanBarCodeFragment).navigate(R.id.mapFragment, null, null);
                break;
        }
    }
}
