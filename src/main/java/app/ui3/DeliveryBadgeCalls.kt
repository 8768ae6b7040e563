// Written from their caller (FragmentEventHandler kind 0, the badge delivery page's events): the members it reads under names the
// classes in the build do not carry; each hands on to the member of the same meaning.
package app.ui3

import app.ui.event.DisplayBoroughInformation
import app.ui.event.DisplayError
import app.ui.event.ProductError
import app.ui.event.ProductSelected
import app.ui2.BaseViewModel
import app.viewmodel.AddressSearchViewModel
import com.draririo.ev.msp.domain.models.SubEmsp
import com.draririo.ev.msp.domain.models.account.Address

/** The page's events are of several families (ServiceProductViewModel's productEvents carries them all). */
typealias DeliveryBadgeEvent = Any

/**
 * These are read-only aliases: each getter reads the underlying member on every access and caches
 * nothing.
 */
val ProductSelected.serviceProduct get() = product
val ProductError.messageId: Int get() = errorMessageId
/**
 * visible is true exactly when boroughError is true.
 */
val DisplayError.visible: Boolean get() = boroughError
@Suppress("UNCHECKED_CAST")
val DisplayBoroughInformation.subEmsps: List<SubEmsp> get() = (listEmsp ?: emptyList<SubEmsp>()) as List<SubEmsp>
val DisplayBoroughInformation.selectedEmspId: String? get() = selectedEmsp
/**
 * name and id map onto description and code, so a SubEmsp without a description has a null name.
 */
val SubEmsp.name: String? get() = description
val SubEmsp.id: String? get() = code

/** Fills the embedded address form with [address]. */
fun AddressAutoCompletionFragment.setAddress(address: Address?) = fillAddressFields(address)

/** A missing borough: the address form flags its empty fields too. */
fun BaseViewModel.onBoroughError() = (this as? AddressSearchViewModel)?.updateFieldErrors()
