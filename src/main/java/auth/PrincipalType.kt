// Written from its caller (auth/UserSignIn sets scope = PrincipalType.USER).
package auth

/**
 * Has one constant, so every scope set from it names the user.
 */
enum class PrincipalType {
    USER,
}
