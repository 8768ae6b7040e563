package app.charging.uimodel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;

/**
 * State for password validation:
 * regex:   regex to validate password;
 * label:   message for invalid value to be shown in chip;
 */
public final class PasswordTagState {

    /**
     * Validator that the password is checked against; its name says regex, but its type is
     * Regex.
     */
    public final Regex regex;
    public final String label;

    /**
     * Neither argument is null-checked, yet hashCode dereferences both.
     */
    public PasswordTagState(Regex regex, String label) {

        this.regex = regex;
        this.label = label;
    }

    /**
     * Two states are equal when both the validator and the label are equal.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PasswordTagState)) return false;
        PasswordTagState that = (PasswordTagState) other;
        if (!Intrinsics.areEqual(this.regex, that.regex)) return false;
        if (!Intrinsics.areEqual(this.label, that.label)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = regex.hashCode();
        result = 31 * result + label.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "PasswordTagState(regex=" + regex + ", label=" + label + ")";
    }
}
