/*
 * Immutable CardScreenEvent holding two independent booleans, one for the first name and one for
 * the last name. Both fields take part in equality and in the hash.
 */
package app.ui.event;

public final class EnableEditNameState extends CardScreenEvent {

    public final boolean enableEditFirstName;
    public final boolean enableEditLastName;

    public EnableEditNameState(boolean enableEditFirstName, boolean enableEditLastName) {
        this.enableEditFirstName = enableEditFirstName;
        this.enableEditLastName = enableEditLastName;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EnableEditNameState)) {
            return false;
        }

        EnableEditNameState otherState = (EnableEditNameState) other;
        if (enableEditFirstName != otherState.enableEditFirstName) {
            return false;
        }
        if (enableEditLastName != otherState.enableEditLastName) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // First flag times 31 plus second flag, with true counted as 1. This gives (false,false)
        // 0, (false,true) 1, (true,false) 31 and (true,true) 32, so all four combinations hash
        // differently.
        int result = enableEditFirstName ? 1 : 0;
        result = 31 * result + (enableEditLastName ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "EnableEditName(enableEditFirstName=" + enableEditFirstName + ", enableEditLastName=" + enableEditLastName + ")";
    }
}
