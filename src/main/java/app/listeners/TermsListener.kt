// Written from its callers (TermsAcceptanceAdapter holds it; InformationLegalFragment, as listeners.TermsListener, implements it;
// the adapter's row click, MultiActionLambda kind 16, reaches the fragment through it): who hears of a tapped legal document.
package app.listeners

/**
 * Declares no members; implementers need only declare it to be accepted as the adapter's listener.
 */
interface TermsListener
