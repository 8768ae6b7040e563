package app.mapper;

/**
 * Has no state or behaviour.
 */
public final class EmptyHolder {
    public EmptyHolder() {
    }
}
