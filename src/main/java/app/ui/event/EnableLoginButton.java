/*
 * Login event carrying whether the login button should be enabled. Equality and hashing depend
 * only on that flag.
 */
package app.ui.event;

public final class EnableLoginButton extends LoginEvent {
    public final boolean enable;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EnableLoginButton)) {
            return false;
        }
        EnableLoginButton enableLoginButton = (EnableLoginButton) other;
        if (this.enable == enableLoginButton.enable) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // true maps to 1 and false to 0, so the two possible instances hash differently.
        boolean enable = this.enable;
        if (enable) {
            return 1;
        }
        return enable ? 1 : 0;
    }

    @Override
    public final String toString() {
        return new StringBuilder("EnableLoginButton(enable=").append(this.enable).append(")").toString();
    }

    public EnableLoginButton(boolean enable) {
        this.enable = enable;
    }
}
