// Written from its callers (app/models/UserSignUp, SignUpAction, SignInFlow maps MOBILE/DESKTOP to ActivationCanalModel).
package app.models

/**
 * MOBILE is declared first, so its ordinal is 0 and DESKTOP's is 1.
 */
enum class ContactType {
    MOBILE,
    DESKTOP
}
