// Written from its callers (app/binding/SubscriptionsEventHandler): the view helpers the profile sub-pages call as
// ProfileViews.setVisible / setButtonEnabled, the empty view's bind(icon, message) and its continue button.
package app.binding

import android.view.View
import app.binding3.CardBinding
import com.draririo.ev.msp.views.EmptySectionView
import extensions.setVisible as showIf

/**
 * Stateless helpers: an object with no fields, so calls need no setup and can come in any order.
 * setVisible hands the work to the extension imported as showIf, which keeps that call apart from
 * this member of the same name.
 */
object ProfileViews {
    /** VISIBLE when [visible], else GONE. */
    fun setVisible(view: View, visible: Boolean) = view.showIf(visible)

    /**
     * Changes only whether the view takes touches and focus. Visibility stays as it is, so a
     * disabled view remains on screen.
     */
    fun setButtonEnabled(view: View, enabled: Boolean) {
        // On a ViewGroup this flag is not passed on to the children, so only the given view itself
        // is turned on or off.
        view.isEnabled = enabled
    }
}

/** The empty view with [icon] and [message] as its text (no title nor buttons' text). */
fun EmptySectionView.bind(icon: Int, message: Int) = EmptySectionView.bind(this, icon, null, message, null, null, 0)

/** The empty view's continue button. */
val CardBinding.emptySectionViewContinueBt: View get() = primaryButton

/** The subscriptions page's view binding (the handler reads `fragment.binding`). */
val com.draririo.ev.msp.fragments.profile.ProfileAccountSubscriptionsFragment.binding: app.binding3.FragmentProfileAccountSubscriptionsBinding
    get() = viewBinding

/** The legal documents page's events: the handler takes any of them (loading, documents, error, download steps). */
typealias LegalDocumentEvent = Any

/** An error event's message (DisplayLoadingStatus3, what StateCollector kind 23 posts on a failure). */
val app.ui.event.DisplayLoadingStatus3.messageId: Int? get() = errorMessageId

/** A terms document's link and its reference, as the accept-terms branch reads them. */
val com.draririo.ev.msp.domain.models.terms.TermsAcceptance.url: String? get() = documentUrl
val com.draririo.ev.msp.domain.models.terms.TermsAcceptance.id: String? get() = terms
