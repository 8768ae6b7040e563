/*
 * Inflates the information dialog layout into a DialogInformationAppBinding that carries its body
 * text, close button, image and title. Six children are looked up in a fixed order, and the first
 * missing one ends the chain with a NullPointerException that names its resource.
 */
package app.binding2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import app.binding3.DialogInformationAppBinding
import androidx.viewbinding.ViewBindings
import com.draririo.ev.msp.slms.R

object InformationAppBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> DialogInformationAppBinding {
    override fun invoke(p0: LayoutInflater, p1: ViewGroup?, p2: Boolean): DialogInformationAppBinding {
        // The view is never attached during inflation, so when p2 is true it is added here, and p1
        // must then be non-null.
        val root: View = p0.inflate(R.layout.dialog_information_app, p1, false)
        if (p2) {
            p1!!.addView(root)
        }
        // i always holds the ID being checked, so the message at the end names the first view that
        // was not found.
        var i = R.id.dialog_information_body
        val dialogInformationBody = ViewBindings.findChildViewById(root, R.id.dialog_information_body) as AppCompatTextView?
        if (dialogInformationBody != null) {
            i = R.id.dialog_information_close
            val dialogInformationClose = ViewBindings.findChildViewById(root, R.id.dialog_information_close) as AppCompatImageButton?
            if (dialogInformationClose != null) {
                i = R.id.dialog_information_image
                val dialogInformationImage = ViewBindings.findChildViewById(root, R.id.dialog_information_image) as AppCompatImageView?
                if (dialogInformationImage != null) {
                    i = R.id.dialog_information_title
                    val dialogInformationTitle = ViewBindings.findChildViewById(root, R.id.dialog_information_title) as AppCompatTextView?
                    if (dialogInformationTitle != null) {
                        // Both guidelines use dialogMaintenance IDs; inflation fails without them
                        // even though neither reaches the binding.
                        i = R.id.dialogMaintenanceLeftGuideline
                        val dialogMaintenanceLeftGuideline = ViewBindings.findChildViewById(root, R.id.dialogMaintenanceLeftGuideline) as Guideline?
                        if (dialogMaintenanceLeftGuideline != null) {
                            i = R.id.dialogMaintenanceRightGuideline
                            val dialogMaintenanceRightGuideline = ViewBindings.findChildViewById(root, R.id.dialogMaintenanceRightGuideline) as Guideline?
                            if (dialogMaintenanceRightGuideline != null) {
                                // The ConstraintLayout cast runs only after every lookup
                                // succeeded, so a missing child is always reported before a wrong
                                // root type could throw ClassCastException.
                                return DialogInformationAppBinding(root as ConstraintLayout, dialogInformationBody, dialogInformationClose, dialogInformationImage, dialogInformationTitle)
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; for example, if the image is the first view
        // missing, i is still dialog_information_image and that name goes into the message.
        val missingId: String = root.getResources().getResourceName(i)
        throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
}
