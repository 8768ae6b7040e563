// Written from its callers (AccountTypeResolver.resolveAccountType; TransformingCollector kind 2, spelled OfferType there): where a signed-in user goes next.
package app.account

/** The next step for a signed-in user, as resolveAccountType emits it. */
sealed class AccountResolution {
    /** The e-mail is still being confirmed on an inactive account: verify it first. */
    object MailVerification : AccountResolution()

    /** No account type (or UNKNOWN) yet: pick one. */
    object UserTypeSelection : AccountResolution()

    /** The account type needs a subscription: choose an offer. */
    object OfferSelection : AccountResolution()

    /** Nothing left to do: go to the home screen. */
    object Home : AccountResolution()
}
