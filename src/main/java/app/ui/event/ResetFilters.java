/*
 * Field-less FilterEvent subclass offered through one shared static INSTANCE.
 */
package app.ui.event;

public final class ResetFilters extends FilterEvent {

    public static final ResetFilters INSTANCE = new ResetFilters();
}
