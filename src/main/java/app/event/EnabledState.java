// Written from its callers (ProfileViewModel.checkChanges posts new EnabledState(changed) on enabledState: whether the profile form differs from the saved user).
package app.event;

/**
 * An immutable value that wraps one flag. equals and hashCode compare only that flag, so two
 * instances with the same value are equal, and Boolean.hashCode keeps the hashes of equal objects
 * equal.
 */
public final class EnabledState {
    public final boolean enabled;

    public EnabledState(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public boolean equals(Object other) {
        // The instanceof test also rejects null, so equals(null) is false.
        return other instanceof EnabledState && ((EnabledState) other).enabled == enabled;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(enabled);
    }

    @Override
    public String toString() {
        return "EnabledState(enabled=" + enabled + ")";
    }
}
