package app.mapper;

/**
 * Has no state or behaviour.
 * Declares no members.
 */
public final class EmptyHolder {
    public EmptyHolder() {
    }
}
