/*
 * Inflates the offer selection layout and builds an OfferSelectionBinding from its
 * NestedScrollView root. Seven views are looked up in a fixed order. The delete, details and deny
 * buttons, the items list and the information message are kept, while the two guidelines only have
 * to exist. The first view not found stops the chain, and its resource name goes into the
 * exception message.
 */
package app.ui3

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.Guideline
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import app.binding3.OfferSelectionBinding
import androidx.viewbinding.ViewBindings
import com.draririo.ev.msp.slms.R
import com.draririo.ev.msp.views.TextWithLinks

object OfferSelectionBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, OfferSelectionBinding> {
  override fun invoke(
    inflater: LayoutInflater,
    parent: ViewGroup?,
    attachToParent: Boolean,
  ): OfferSelectionBinding {
    // Inflated without attaching so the method has the layout root in hand; attachment happens
    // just below.
    val root = inflater.inflate(R.layout.fragment_offer_selection, parent, false)
    if (attachToParent) {
      // Throws when attachToParent is true and parent is null.
      parent!!.addView(root)
    }
    // id of the view being looked up, reported when it is missing
    var missingId = R.id.fragmentOfferSelectionDeleteBt
    val deleteButton = ViewBindings.findChildViewById<AppCompatButton>(root, R.id.fragmentOfferSelectionDeleteBt)
    if (deleteButton != null) {
      missingId = R.id.fragmentOfferSelectionDetailsOfferBt
      val detailsButton =
          ViewBindings.findChildViewById<AppCompatButton>(root, R.id.fragmentOfferSelectionDetailsOfferBt)
      if (detailsButton != null) {
        missingId = R.id.fragmentOfferSelectionItems
        val items = ViewBindings.findChildViewById<RecyclerView>(root, R.id.fragmentOfferSelectionItems)
        if (items != null) {
          missingId = R.id.fragmentOfferSelectionLeftGuideline
          if (ViewBindings.findChildViewById<Guideline>(root, R.id.fragmentOfferSelectionLeftGuideline) != null) {
            missingId = R.id.fragmentOfferSelectionOfferDenyBt
            val denyButton =
                ViewBindings.findChildViewById<AppCompatButton>(root, R.id.fragmentOfferSelectionOfferDenyBt)
            if (denyButton != null) {
              missingId = R.id.fragmentOfferSelectionRightGuideline
              if (ViewBindings.findChildViewById<Guideline>(root, R.id.fragmentOfferSelectionRightGuideline) != null) {
                // The information message is looked up under a user-type-selection id, so a
                // failure here reports that id rather than an offer-selection one.
                missingId = R.id.fragmentUserTypeSelectionInformationMessage
                val informationMessage = ViewBindings.findChildViewById<TextWithLinks>(
                    root,
                    R.id.fragmentUserTypeSelectionInformationMessage,
                )
                if (informationMessage != null) {
                  // The cast fails if the layout root is not a NestedScrollView.
                  return OfferSelectionBinding(
                      root as NestedScrollView,
                      deleteButton,
                      detailsButton,
                      items,
                      denyButton,
                      informationMessage,
                  )
                }
              }
            }
          }
        }
      }
    }
    // If missingId has no resource name, Resources.NotFoundException is thrown instead.
    val resourceName = root.resources.getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: " + resourceName)
  }
}
