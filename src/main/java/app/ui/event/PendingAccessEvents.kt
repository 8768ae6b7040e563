// Written from their callers (AccountPendingAccessFragment, SignOutViewModel's coroutines, StateCollector kind 3, b_2 kind 25):
// the pending-access screen's events, posted on SignOutViewModel.termsLiveData next to ErrorState, LoadingState, CreateFile, OpenPdf,
// Initialize (terms accepted: the screen closes) and NavigateHome (signed out: the welcome screen opens).
package app.ui.event

/** The term at [position] was ticked or unticked: its row is redrawn without its error. */
data class AcceptanceToggled(@JvmField val position: Int) : FileEvent()

/** "Accept" was refused while the required term at [position] is unticked: its row is drawn in error. */
data class RequiredTermUnticked(@JvmField val position: Int) : FileEvent()

/** The terms still to accept, listed by the screen. */
data class PendingTermsLoaded(@JvmField val terms: List<com.draririo.ev.msp.domain.models.terms.TermsAcceptance>) : FileEvent()
