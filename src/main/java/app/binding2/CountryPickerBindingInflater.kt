/*
 * Inflates the country picker dialog layout and returns a DialogCountryPickerBinding with the
 * root, loading bar, country list and search field. The single invoke method inflates the layout
 * without attaching it and adds the root to the parent if asked. It then looks up each required
 * child in a fixed order, storing the ID being checked in one variable. The first lookup that
 * returns null ends the chain and turns that ID into the exception message, so a layout missing
 * several views reports only the first one in this order.
 */
package app.binding2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import app.binding3.DialogCountryPickerBinding
import androidx.viewbinding.ViewBindings
import com.draririo.ev.msp.slms.R
import kotlin.jvm.internal.FunctionReferenceImpl

object CountryPickerBindingInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> DialogCountryPickerBinding {
    override fun invoke(p0: LayoutInflater, p1: ViewGroup?, p2: Boolean): DialogCountryPickerBinding {
        // Inflating with attachToRoot false and adding the view by hand makes the layout root
        // itself the returned view; when p2 is true, p1 must be non-null or the !! throws a
        // NullPointerException.
        val root: View = p0.inflate(R.layout.dialog_country_picker, p1, false)
        if (p2) {
            p1!!.addView(root)
        }
        // i holds the ID of the lookup in progress, and each step reassigns it, so the failure
        // path below can name the view that was missing.
        var i = R.id.dialogCountryPickerBottomGuideline
        val dialogCountryPickerBottomGuideline = ViewBindings.findChildViewById(root, R.id.dialogCountryPickerBottomGuideline) as Guideline?
        if (dialogCountryPickerBottomGuideline != null) {
            // The root must be a ConstraintLayout or this cast throws ClassCastException; because
            // it runs after the bottom guideline is found, a missing bottom guideline is reported
            // first.
            val rootLayout = root as ConstraintLayout
            i = R.id.dialogCountryPickerLeftGuideline
            val dialogCountryPickerLeftGuideline = ViewBindings.findChildViewById(root, R.id.dialogCountryPickerLeftGuideline) as Guideline?
            if (dialogCountryPickerLeftGuideline != null) {
                i = R.id.dialogCountryPickerLoadingBar
                val dialogCountryPickerLoadingBar = ViewBindings.findChildViewById(root, R.id.dialogCountryPickerLoadingBar) as ProgressBar?
                if (dialogCountryPickerLoadingBar != null) {
                    i = R.id.dialogCountryPickerMiddleGuideline
                    val dialogCountryPickerMiddleGuideline = ViewBindings.findChildViewById(root, R.id.dialogCountryPickerMiddleGuideline) as Guideline?
                    if (dialogCountryPickerMiddleGuideline != null) {
                        i = R.id.dialogCountryPickerRightGuideline
                        val dialogCountryPickerRightGuideline = ViewBindings.findChildViewById(root, R.id.dialogCountryPickerRightGuideline) as Guideline?
                        if (dialogCountryPickerRightGuideline != null) {
                            i = R.id.dialogCountryPickerTopGuideline
                            val dialogCountryPickerTopGuideline = ViewBindings.findChildViewById(root, R.id.dialogCountryPickerTopGuideline) as Guideline?
                            if (dialogCountryPickerTopGuideline != null) {
                                i = R.id.phoneCountryList
                                val phoneCountryList = ViewBindings.findChildViewById(root, R.id.phoneCountryList) as RecyclerView?
                                if (phoneCountryList != null) {
                                    i = R.id.searchCountry
                                    val searchCountry = ViewBindings.findChildViewById(root, R.id.searchCountry) as SearchView?
                                    if (searchCountry != null) {
                                        // The guidelines are only checked for presence and are not
                                        // stored; rootLayout is passed twice, once as the binding
                                        // root and once as a separate field.
                                        return DialogCountryPickerBinding(rootLayout, rootLayout, dialogCountryPickerLoadingBar, phoneCountryList, searchCountry)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the qualified "package:type/entry" name, so if only
        // searchCountry were missing, the message would name R.id.searchCountry that way.
        val missingId: String = root.getResources().getResourceName(i)
        throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
}
