// Written from its caller (auth/UserSignIn sets grantType = AuthMethod.PASSWORD).
package auth

/**
 * Has one constant, so every sign-in built with it carries the same grant type.
 */
enum class AuthMethod {
    PASSWORD,
}
