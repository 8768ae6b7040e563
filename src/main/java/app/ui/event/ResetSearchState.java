/*
 * A SearchEvent subtype that carries no data, used through its shared INSTANCE field.
 */
package app.ui.event;

public final class ResetSearchState extends SearchEvent {
    public static final ResetSearchState INSTANCE = new ResetSearchState();
}
