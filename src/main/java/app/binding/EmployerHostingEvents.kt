// Written from their caller (app/binding/EmployerHostingStateHandler): the members it reads on the view model's events, which
// it names ListLoaded (= DisplayHostingList), LoadingState (= DisplayLoading2), ShowMessage (= DisplayErrorMessageResId) and
// EmailValidation (= HostingResultEvent); and the e-mail field's error line (InputFormView.binding.errorView).
package app.binding

import app.binding3.RecentFavoritesRowBinding
import app.ui.event.DisplayErrorMessageResId
import app.ui.event.DisplayHostingList
import app.ui.event.DisplayLoading2
import app.ui.event.HostingResultEvent
import com.draririo.ev.msp.domain.models.EmployerHostingNetwork

/**
 * A null list reads as empty. The cast does not check the elements, so a wrong element type fails
 * only where an element is used.
 */
@Suppress("UNCHECKED_CAST")
val DisplayHostingList.networks: List<EmployerHostingNetwork> get() = (list ?: emptyList<Any>()) as List<EmployerHostingNetwork>

/**
 * isLoading passes through as it is, null included.
 */
val DisplayLoading2.state: Boolean? get() = isLoading

/**
 * The value is a string resource id, not text.
 */
val DisplayErrorMessageResId.message: Int get() = messageResId

/**
 * A null success counts as invalid.
 */
val HostingResultEvent.isValid: Boolean get() = success == true

/**
 * The row's label view serves as the e-mail field's error line.
 */
val RecentFavoritesRowBinding.errorView: android.view.View get() = label
