/*
 * Active means pressed or hovered, and only while enabled.
 */
package app.state;

public final class StateFlags {

    public final boolean isActive() {
        return (pressed || hovered) && enabled;
    }

    public boolean pressed;

    public boolean hovered;

    public boolean enabled;
}
