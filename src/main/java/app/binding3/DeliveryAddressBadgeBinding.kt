// Written from its callers (app/ui3/DeliveryAddressBadgeBindingInflater builds it; DeliveryBadgeFragment and FragmentEventHandler
// kind 0 read the views by their ids' names): the view binding of fragment_delivery_address_receive_badge.
package app.binding3

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBinding

class DeliveryAddressBadgeBinding(
    @JvmField val root: NestedScrollView,
    @JvmField val fragmentDeliveryAddressBoroughDetailsLabel: AppCompatTextView,
    @JvmField val fragmentDeliveryAddressBoroughSpinner: AppCompatSpinner,
    @JvmField val fragmentDeliveryAddressBoroughErrorMessage: AppCompatTextView,
    @JvmField val fragmentDeliveryAddressBoroughGroup: Group,
    @JvmField val fragmentDeliveryAddressContinueBt: AppCompatButton,
) : ViewBinding {
    /**
     * Returns NestedScrollView, which is narrower than View, so Kotlin callers get the scroll view
     * without a cast. root is a val, so the result never changes.
     */
    override fun getRoot(): NestedScrollView = root
}
