/*
 * Pairs a fixed ViewConfig with two mutable flags, both starting false.
 */
package app.support;

public final class FlagHolder {
    public final ViewConfig config;
    public boolean isReady = false;
    public boolean isClosed = false;

    public FlagHolder(ViewConfig config) {
        this.config = config;
    }
}
