/*
 * Declares an empty final class with only a no-argument constructor.
 */
package app.mapper;

public final class PlaceholderHolder {
    public PlaceholderHolder() {
    }
}
