/*
 * Value object for a sign-in request with a variable username and password, a grant type fixed to
 * PASSWORD and a scope fixed to USER. equals and hashCode cover all four fields.
 */
package auth;

import kotlin.jvm.internal.Intrinsics;

public final class UserSignIn {

    public final String username;

    public final String password;

    public final AuthMethod grantType;

    public final PrincipalType scope;

    public UserSignIn(String username, String password) {
        AuthMethod grantType = AuthMethod.PASSWORD;
        PrincipalType scope = PrincipalType.USER;
        this.username = username;
        this.password = password;
        this.grantType = grantType;
        this.scope = scope;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof UserSignIn)) return false;
        UserSignIn other2 = (UserSignIn) other;
        // areEqual accepts null for username and password; the enums compare by identity.
        return Intrinsics.areEqual(this.username, other2.username) && Intrinsics.areEqual(this.password, other2.password) && this.grantType == other2.grantType && this.scope == other2.scope;
    }

    @Override
    public final int hashCode() {
        int result = this.username == null ? 0 : this.username.hashCode();
        // Uses multiplier 31, with 0 for a null username or password, so equal objects get equal
        // hashes.
        return (((((result * 31) + (this.password == null ? 0 : this.password.hashCode())) * 31) + this.grantType.hashCode()) * 31) + this.scope.hashCode();
    }

    /**
     * Any non-null password prints as four asterisks whatever its length, while a null password
     * prints "null".
     */
    @Override
    public final String toString() {
        // The password is masked in the string form.
        return "UserSignIn(username=" + this.username + ", password=" + (this.password == null ? "null" : "****") + ", grantType=" + this.grantType + ", scope=" + this.scope + ")";
    }
}
