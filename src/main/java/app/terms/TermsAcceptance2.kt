// Written from its callers: the terms a signed-in user still has to accept, passed to the pending-access screen under
// "userPendingTerms" (MapUiEventHandler puts it, AccountPendingAccessFragment and FragmentArgs read it, SignOutViewModel.acceptTerms takes it).
package app.terms

import com.draririo.ev.msp.domain.models.terms.TermsAcceptance
import java.io.Serializable

/**
 * Serializable so it can travel as a screen argument; every TermsAcceptance in terms must be
 * serializable too, or writing it throws NotSerializableException.
 */
data class TermsAcceptance2(
    @JvmField val terms: List<TermsAcceptance>,
    @JvmField val isFirstLogin: Boolean,
) : Serializable
