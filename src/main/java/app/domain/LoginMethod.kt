// Written from its callers (app/models/UserSignUp, SignUpAction passes PASSWORD, SignInFlow matches its name against AuthenticationTypeModel).
package app.domain

/**
 * It is matched by name, so renaming PASSWORD would break the sign-in match.
 */
enum class LoginMethod {
    PASSWORD
}
