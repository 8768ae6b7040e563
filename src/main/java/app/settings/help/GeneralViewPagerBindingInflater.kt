/*
 * Inflates the general view-pager fragment layout and builds its binding only after checking that
 * four required child views exist. The binding keeps just the root ConstraintLayout and the
 * spinner. Callers can use the INFLATER function value or call inflate directly. The layout is
 * always inflated unattached, then added to the parent only when asked.
 */
package app.settings.help

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBindings
import app.binding3.GeneralViewPagerBinding as FragmentGeneralViewPagerBinding
import com.draririo.ev.msp.slms.R

internal object GeneralViewPagerBindingInflater {
    val INFLATER: (LayoutInflater, ViewGroup?, Boolean) -> FragmentGeneralViewPagerBinding
        get() = ::inflate

    @JvmStatic
    fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentGeneralViewPagerBinding {
        // Passing false makes the returned view the layout root itself rather than the parent.
        val root = inflater.inflate(R.layout.fragment_general_view_pager, parent, false)
        if (attachToParent) {
            // Throws if attachToParent is true but parent is null.
            parent!!.addView(root)
        }
        // Tracks the id of the first required view that could not be found
        var missingId = R.id.fragmentGeneralViewPagerDropDownMenu
        val fragmentGeneralViewPagerDropDownMenu = ViewBindings.findChildViewById<AppCompatSpinner>(root, R.id.fragmentGeneralViewPagerDropDownMenu)
        if (fragmentGeneralViewPagerDropDownMenu != null) {
            // missingId moves forward before each lookup, so on failure it names the view being
            // checked; if only the left guideline is absent, the message reports
            // fragmentGeneralViewPagerLeftGuideline.
            missingId = R.id.fragmentGeneralViewPagerLanguageLabel
            if (ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.fragmentGeneralViewPagerLanguageLabel) != null) {
                missingId = R.id.fragmentGeneralViewPagerLeftGuideline
                if (ViewBindings.findChildViewById<Guideline>(root, R.id.fragmentGeneralViewPagerLeftGuideline) != null) {
                    missingId = R.id.fragmentGeneralViewPagerRightGuideline
                    if (ViewBindings.findChildViewById<Guideline>(root, R.id.fragmentGeneralViewPagerRightGuideline) != null) {
                        // The label and guidelines are only checked for presence, and the cast
                        // requires the layout root to be a ConstraintLayout.
                        return FragmentGeneralViewPagerBinding((root as ConstraintLayout), fragmentGeneralViewPagerDropDownMenu)
                    }
                }
            }
        }
        // getResourceName turns the id into a readable resource name for the message.
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
    }
}
