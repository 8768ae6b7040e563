/*
 * Builds the barcode-scan screen's view binding by hand: it inflates the layout, attaches it to
 * the parent only when asked, then looks up four required child views in a fixed order. The first
 * missing view stops the lookup with a NullPointerException naming that view's resource, and only
 * when all four exist is the binding created.
 */
package app.fragments

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.camera.view.PreviewView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBindings
import databinding.ScanBarCodeBinding as FragmentScanBarCodeBinding
import com.draririo.ev.msp.slms.R

object ScanBarCodeBindingInflater : kotlin.jvm.functions.Function3<LayoutInflater, ViewGroup?, Boolean, FragmentScanBarCodeBinding> {
    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): FragmentScanBarCodeBinding {
        // Inflating with attachToRoot false lets p2 supply layout params while p3 alone decides
        // whether the view is attached.
        val rootView = p1.inflate(R.layout.fragment_scan_bar_code, p2, false)
        if (p3) {
            // When p3 is true, p2 must not be null, or the !! throws before any lookup runs.
            p2!!.addView(rootView)
        }
        val id = R.id.fragmentScanBarCodeBackButton
        val view1 = ViewBindings.findChildViewById<AppCompatImageButton>(rootView, id);
        if (view1 == null) {
            // The explicit type arguments on let give the throwing lambda the binding's type, so
            // it can stand as the return value; the message carries the full resource name of the
            // missing view.
            return (rootView as android.view.View).resources.getResourceName(id).let<String, FragmentScanBarCodeBinding> {
                throw NullPointerException("Missing required view with ID: $it")
            }
        } else {
            val id = R.id.fragmentScanBarCodeMessageTv
            val view2 = ViewBindings.findChildViewById<AppCompatTextView>(rootView, id);
            if (view2 == null) {
                return (rootView as android.view.View).resources.getResourceName(id).let<String, FragmentScanBarCodeBinding> {
                    throw NullPointerException("Missing required view with ID: $it")
                }
            } else {
                val id = R.id.fragmentScanBarCodeTopGuideline
                // The guideline is required here: if it is absent, inflation aborts, although only
                // three child views go into the constructor.
                val view3 = ViewBindings.findChildViewById<Guideline>(rootView, id);
                if (view3 == null) {
                    return (rootView as android.view.View).resources.getResourceName(id).let<String, FragmentScanBarCodeBinding> {
                        throw NullPointerException("Missing required view with ID: $it")
                    }
                } else {
                    val id = R.id.previewView
                    val view4 = ViewBindings.findChildViewById<PreviewView>(rootView, id);
                    if (view4 == null) {
                        return (rootView as android.view.View).resources.getResourceName(id).let<String, FragmentScanBarCodeBinding> {
                            throw NullPointerException("Missing required view with ID: $it")
                        }
                    } else {
                        // The cast requires the layout root to be a ConstraintLayout; any other
                        // root type throws ClassCastException.
                        return FragmentScanBarCodeBinding(rootView as ConstraintLayout, view1, view2, view4)
                    }
                }
            }
        }
    }
}
