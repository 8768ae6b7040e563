/*
 * Inflates the delivery address receive-badge layout and builds a DeliveryAddressBadgeBinding from
 * its NestedScrollView root. Nine views are looked up in a fixed nested order. Only the borough
 * details label, borough menu, borough error message, borough group and continue button are kept.
 * The borough label, both guidelines and the receive-badge container only have to exist. The first
 * view not found ends the chain, and its id is turned into an exception message.
 */
package app.ui3

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentContainerView
import app.binding3.DeliveryAddressBadgeBinding
import androidx.viewbinding.ViewBindings
import com.draririo.ev.msp.slms.R

object DeliveryAddressBadgeBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, DeliveryAddressBadgeBinding> {
  override fun invoke(
    inflater: LayoutInflater,
    parent: ViewGroup?,
    attachToParent: Boolean,
  ): DeliveryAddressBadgeBinding {
    // The parent is passed only for layout parameters; attaching is done by hand just below, so
    // the inflated root and not the parent is what gets bound.
    val root = inflater.inflate(R.layout.fragment_delivery_address_receive_badge, parent, false)
    if (attachToParent) {
      // A null parent with attachToParent true throws here, before any view lookup.
      parent!!.addView(root)
    }
    // id of the view being looked up, reported when it is missing
    var missingId = R.id.fragmentDeliveryAddressBoroughDetailsLabel
    val boroughDetailsLabel =
        ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.fragmentDeliveryAddressBoroughDetailsLabel)
    if (boroughDetailsLabel != null) {
      // Each step sets missingId before its lookup. For example, if the label above was found but
      // the spinner is not, the exception names fragmentDeliveryAddressBoroughDropDownMenu.
      missingId = R.id.fragmentDeliveryAddressBoroughDropDownMenu
      val boroughMenu =
          ViewBindings.findChildViewById<AppCompatSpinner>(root, R.id.fragmentDeliveryAddressBoroughDropDownMenu)
      if (boroughMenu != null) {
        missingId = R.id.fragmentDeliveryAddressBoroughErrorMessage
        val boroughErrorMessage =
            ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.fragmentDeliveryAddressBoroughErrorMessage)
        if (boroughErrorMessage != null) {
          missingId = R.id.fragmentDeliveryAddressBoroughGroup
          val boroughGroup = ViewBindings.findChildViewById<Group>(root, R.id.fragmentDeliveryAddressBoroughGroup)
          if (boroughGroup != null) {
            missingId = R.id.fragmentDeliveryAddressBoroughLabel
            if (ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.fragmentDeliveryAddressBoroughLabel) != null) {
              missingId = R.id.fragmentDeliveryAddressContinueBt
              val continueButton =
                  ViewBindings.findChildViewById<AppCompatButton>(root, R.id.fragmentDeliveryAddressContinueBt)
              if (continueButton != null) {
                missingId = R.id.fragmentDeliveryAddressLeftGuideline
                if (ViewBindings.findChildViewById<Guideline>(root, R.id.fragmentDeliveryAddressLeftGuideline) != null) {
                  missingId = R.id.fragmentDeliveryAddressReceiveBadge
                  if (ViewBindings.findChildViewById<FragmentContainerView>(
                          root,
                          R.id.fragmentDeliveryAddressReceiveBadge,
                      ) != null) {
                    missingId = R.id.fragmentDeliveryAddressRightGuideline
                    if (ViewBindings.findChildViewById<Guideline>(root, R.id.fragmentDeliveryAddressRightGuideline)
                        != null) {
                      // Reached only when all nine lookups succeed; the cast fails if the layout's
                      // root is not a NestedScrollView.
                      return DeliveryAddressBadgeBinding(
                          root as NestedScrollView,
                          boroughDetailsLabel,
                          boroughMenu,
                          boroughErrorMessage,
                          boroughGroup,
                          continueButton,
                      )
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // getResourceName throws Resources.NotFoundException if the id has no resource, and that
    // exception replaces the intended message.
    val resourceName = root.resources.getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: " + resourceName)
  }
}
