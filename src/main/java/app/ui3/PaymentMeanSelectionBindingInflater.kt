/*
 * Inflates the payment mean subscription selection layout and returns a ScrollRecyclerBinding2
 * that holds only its NestedScrollView root and RecyclerView. The explanations text, both
 * guidelines and the title label must also exist but are not kept. Lookups run in order, and the
 * first missing one is reported by resource name.
 */
package app.ui3

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Guideline
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import app.binding3.ScrollRecyclerBinding2
import androidx.viewbinding.ViewBindings
import com.draririo.ev.msp.slms.R

object PaymentMeanSelectionBindingInflater :
    Function3<LayoutInflater, ViewGroup?, Boolean, ScrollRecyclerBinding2> {
  override fun invoke(
    inflater: LayoutInflater,
    parent: ViewGroup?,
    attachToParent: Boolean,
  ): ScrollRecyclerBinding2 {
    // The parent supplies layout parameters only; attaching is done by hand below.
    val root = inflater.inflate(R.layout.fragment_payment_mean_subscription_selection, parent, false)
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent!!.addView(root)
    }
    // id of the view being looked up, reported when it is missing
    var missingId = R.id.fragmentPaymentSelectionExplanations
    if (ViewBindings.findChildViewById<TextView>(root, R.id.fragmentPaymentSelectionExplanations) != null) {
      missingId = R.id.fragmentPaymentSelectionLeftGuideline
      if (ViewBindings.findChildViewById<Guideline>(root, R.id.fragmentPaymentSelectionLeftGuideline) != null) {
        // Example: if the explanations and left guideline are found but the list is not, the
        // message names fragmentPaymentSelectionRV.
        missingId = R.id.fragmentPaymentSelectionRV
        val recycler = ViewBindings.findChildViewById<RecyclerView>(root, R.id.fragmentPaymentSelectionRV)
        if (recycler != null) {
          missingId = R.id.fragmentPaymentSelectionRightGuideline
          if (ViewBindings.findChildViewById<Guideline>(root, R.id.fragmentPaymentSelectionRightGuideline) != null) {
            missingId = R.id.fragmentPaymentSelectionTitleLabel
            if (ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.fragmentPaymentSelectionTitleLabel) != null) {
              // Fails with a cast error if the root is not a NestedScrollView.
              return ScrollRecyclerBinding2(root as NestedScrollView, recycler)
            }
          }
        }
      }
    }
    val resourceName = root.resources.getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: " + resourceName)
  }
}
