// Written from its callers (app/viewmodel/DeliveryBadgeLoads.kt posts the signed-in user's delivery address; FragmentEventHandler
// kind 0 fills the badge delivery form with it).
package app.ui.event

import com.draririo.ev.msp.domain.models.account.Address

/**
 * address may be null, so the code that fills the form must allow for a missing address.
 */
data class DeliveryBadgeAddressLoaded(val address: Address?)
