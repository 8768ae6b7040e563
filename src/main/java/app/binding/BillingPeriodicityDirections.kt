// Written from its callers (PaymentMeansEventHandler navigates with BillingPeriodicitySwitchMap() on ResetSelection and
// BillingPeriodicityMapper() on ReloadPage; the payment means view model posts neither, so the first commit gives no destination):
// both open the add-payment page, the one page this screen's graph leads to for a new payment choice.
package app.binding

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.draririo.ev.msp.slms.R

/**
 * Only the action id is carried, with no arguments. The action must exist in the current
 * navigation graph, or navigating with it throws IllegalArgumentException.
 */
class BillingPeriodicitySwitchMap : NavDirections by ActionOnlyNavDirections(R.id.action_profileAccountPaymentMeansFragment_toAddPaymentFragment)

/**
 * This has the same action as BillingPeriodicitySwitchMap, but is declared separately; changing
 * one leaves the other as it is.
 */
class BillingPeriodicityMapper : NavDirections by ActionOnlyNavDirections(R.id.action_profileAccountPaymentMeansFragment_toAddPaymentFragment)
