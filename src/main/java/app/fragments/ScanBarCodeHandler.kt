/*
 * Holds three callbacks for the scan fragment. The result handler goes through the detected
 * barcodes; for each one that carries a URL it shows the finished message, asks the view model to
 * resolve it, vibrates for 200 ms and unbinds the camera. The event handler turns loading events
 * into the overlay, into navigation to the map with the scanned infrastructure, or into an error
 * dialog. The back callback navigates up.
 */
package app.fragments

import android.content.Context
import android.os.Build
import android.os.Vibrator
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import android.os.VibrationEffect
import app.lookup.setLoadingState
import app.ui.event.DisplayLoadingOverlay
import app.ui.event.InfraScannedEvent
import app.ui.event.LoadingEvent
import app.ui.event.ScanFailedEvent
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.mlkit.vision.barcode.common.Barcode
import com.draririo.ev.msp.fragments.map.ScanBarCodeFragment
import com.draririo.ev.msp.slms.R

class ScanBarCodeResultHandler(val fragment: ScanBarCodeFragment) : kotlin.jvm.functions.Function1<List<Barcode>, Unit> {
    override fun invoke(p1: List<Barcode>): Unit {
        // A scan that completes after the fragment was detached is dropped.
        val context = fragment.context ?: return
        // Every barcode in the list is handled, so a frame with two URL barcodes calls
        // resolveEvseId twice and vibrates twice.
        for (barcode in p1) {
            // released is the value of the let block's last expression. Because unbindAll returns
            // Unit, released is null when the barcode has no URL, and also when cameraProvider or
            // its get() is null.
            val released = barcode.url?.url?.let { url ->
                fragment.showScanMessage(fragment.getString(R.string.fragment_map_camera_scan_finished))
                fragment.getViewModel().resolveEvseId(url)
                val v = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                // The VibrationEffect overload exists from API 26; older devices take the
                // millisecond overload. Both give 200 ms.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    v.vibrate(VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE))
                } else{
                    v.vibrate(200)
                }
                fragment.cameraProvider?.get()?.unbindAll()
            }
            // No URL read or no camera provider released: only the message is shown
            if (released == null) {
                fragment.showScanMessage(fragment.getString(R.string.fragment_map_camera_scan_finished))
            }
        }
    }
}

class ScanBarCodeHandler(val fragment: ScanBarCodeFragment) : kotlin.jvm.functions.Function1<LoadingEvent, Unit> {
    override fun invoke(p1: LoadingEvent): Unit {
        // The when is a statement with no else, so LoadingEvent subtypes not listed here are
        // ignored.
        when (p1) {
            is DisplayLoadingOverlay -> fragment.setLoadingState(p1.isLoading)

            is InfraScannedEvent -> {
                // The scanned infrastructure goes to the map destination under the key
                // ScannedInfra.
                val navigationArgs = bundleOf("ScannedInfra" to p1.infra)

                fragment.findNavController().navigate(R.id.mapFragment, navigationArgs)
            }
            is ScanFailedEvent -> {
                // requireContext throws if the fragment is detached. The two buttons share one
                // listener class and differ only in the second argument, 0 for cancel and 1 for
                // try again.
                MaterialAlertDialogBuilder(fragment.requireContext(), R.style.AlertErrorDialogTheme)
                    .setTitle(R.string.fragment_map_camera_action_failed_title)
                    .setMessage(R.string.fragment_map_camera_scan_failed_message)
                        .setNegativeButton(R.string.cancel_btn, ScanBarCodeDialogClickListener(fragment, 0))
                        .setPositiveButton(R.string.fragment_map_camera_error_tryagain, ScanBarCodeDialogClickListener(fragment, 1))
                        .show()
            }
        }
    }

}

class ScanBarCodeBack(val fragment: ScanBarCodeFragment) : kotlin.jvm.functions.Function1<OnBackPressedCallback, Unit> {
    override fun invoke(p1: OnBackPressedCallback): Unit {
        // Back pops to the previous destination instead of using the default back handling.
        fragment.findNavController().navigateUp()
    }
}
