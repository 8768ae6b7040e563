/*
 * Inflates the account type selection layout and binds it. Each required view must exist before a
 * RecyclerBinding2 is built from the ConstraintLayout root and the items list. The four guidelines
 * and the subtitle are checked but not kept. Lookups run in a fixed order, and the first missing
 * view stops the chain and is reported by resource name.
 */
package app.ui3

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import app.binding3.RecyclerBinding2
import androidx.viewbinding.ViewBindings
import com.draririo.ev.msp.slms.R

object AccountTypeSelectionBindingInflater :
    Function3<LayoutInflater, ViewGroup?, Boolean, RecyclerBinding2> {
  override fun invoke(
    inflater: LayoutInflater,
    parent: ViewGroup?,
    attachToParent: Boolean,
  ): RecyclerBinding2 {
    // Inflated with attachToParent false so the layout root is returned rather than the parent; it
    // is added by hand below when attachment is asked for.
    val root = inflater.inflate(R.layout.fragment_account_type_selection, parent, false)
    if (attachToParent) {
      // Throws if attachment is requested with a null parent.
      parent!!.addView(root)
    }
    // id of the view being looked up, reported when it is missing
    var missingId = R.id.fragmentAccountTypeSelectionBottomGuideline
    if (ViewBindings.findChildViewById<Guideline>(root, R.id.fragmentAccountTypeSelectionBottomGuideline) != null) {
      missingId = R.id.fragmentAccountTypeSelectionItems
      val items = ViewBindings.findChildViewById<RecyclerView>(root, R.id.fragmentAccountTypeSelectionItems)
      if (items != null) {
        missingId = R.id.fragmentAccountTypeSelectionLeftGuideline
        if (ViewBindings.findChildViewById<Guideline>(root, R.id.fragmentAccountTypeSelectionLeftGuideline) != null) {
          missingId = R.id.fragmentAccountTypeSelectionRightGuideline
          if (ViewBindings.findChildViewById<Guideline>(root, R.id.fragmentAccountTypeSelectionRightGuideline) != null) {
            missingId = R.id.fragmentAccountTypeSelectionTopGuideline
            if (ViewBindings.findChildViewById<Guideline>(root, R.id.fragmentAccountTypeSelectionTopGuideline) != null) {
              missingId = R.id.fragmentAccountTypeSubtitle
              if (ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.fragmentAccountTypeSubtitle) != null) {
                // The cast fails if the layout's root is not a ConstraintLayout.
                return RecyclerBinding2(root as ConstraintLayout, items)
              }
            }
          }
        }
      }
    }
    val resourceName = root.resources.getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: " + resourceName)
  }
}
