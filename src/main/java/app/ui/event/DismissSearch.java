/*
 * A SearchEvent subtype that carries no data, used through its shared INSTANCE field.
 */
package app.ui.event;

public final class DismissSearch extends SearchEvent {
    public static final DismissSearch INSTANCE = new DismissSearch();
}
