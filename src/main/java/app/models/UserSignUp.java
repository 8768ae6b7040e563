/*
 * Immutable sign-up request carrying a login, its authentication method, a password, a
 * terms-accepted flag, the activation channel, a list of term acceptances and user preferences.
 * The constructor requires login, password and activationCanal to be non-null, and equals and
 * hashCode rely on that. toString prints every field except the password.
 */
package app.models;

import app.domain.LoginMethod;

import com.draririo.ev.msp.domain.models.account.UserPreferences;


import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class UserSignUp {
    public final String login;
    public final LoginMethod authenticationType;
    public final String password;
    public final boolean cguAccepted;
    public final ContactType activationCanal;
    /**
     * Raw List with no element type, stored as given. Equality compares it with List.equals, so
     * both the elements and their order matter.
     */
    public final List termsAcceptance;
    public final UserPreferences preferences;

    public UserSignUp(String login, LoginMethod authenticationType, String password, boolean cguAccepted, ContactType activationCanal, List termsAcceptance, UserPreferences preferences) {
        // These three checks throw before any assignment, so a built instance never holds null in
        // these fields.
        Intrinsics.checkNotNullParameter(login, "login");
        Intrinsics.checkNotNullParameter(password, "password");
        Intrinsics.checkNotNullParameter(activationCanal, "activationCanal");
        this.login = login;
        this.authenticationType = authenticationType;
        this.password = password;
        this.cguAccepted = cguAccepted;
        this.activationCanal = activationCanal;
        this.termsAcceptance = termsAcceptance;
        this.preferences = preferences;
    }

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof UserSignUp)) return false;
        UserSignUp other = (UserSignUp) o;
        if (!Intrinsics.areEqual(login, other.login)) return false;
        // authenticationType and activationCanal are compared by reference; the other fields go
        // through the null-safe equals.
        if (authenticationType != other.authenticationType) return false;
        if (!Intrinsics.areEqual(password, other.password)) return false;
        if (cguAccepted != other.cguAccepted) return false;
        if (activationCanal != other.activationCanal) return false;
        if (!Intrinsics.areEqual(termsAcceptance, other.termsAcceptance)) return false;
        return Intrinsics.areEqual(preferences, other.preferences);
    }

    /**
     * authenticationType is not required by the constructor, so a null value
     * hashes as 0. The helper calls are given the running hash already
     * multiplied by 31.
     */
    @Override public int hashCode() {
        int h = login.hashCode();
        h = 31 * h + (authenticationType == null ? 0 : authenticationType.hashCode());
        // Multiplying by 31 after adding the password term, then adding the flag, gives the same
        // value as the usual chain 31 × h + flag. The termsAcceptance step below is grouped the
        // same way, so the result matches a plain seven-field chain.
        h = (31 * h + password.hashCode()) * 31;
        h = h + (cguAccepted ? 1 : 0);
        h = 31 * h + activationCanal.hashCode();
        h = (31 * h + (termsAcceptance == null ? 0 : termsAcceptance.hashCode())) * 31;
        return h + (preferences == null ? 0 : preferences.hashCode());
    }

    /**
     * The output masks the password.
     */
    @Override public String toString() {
        return "UserSignUp(login=" + login + ", authenticationType=" + authenticationType + ", password=" + (password == null ? "null" : "****") + ", cguAccepted=" + cguAccepted + ", activationCanal=" + activationCanal + ", termsAcceptance=" + termsAcceptance + ", preferences=" + preferences + ")";
    }
}
