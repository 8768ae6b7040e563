/*
 * Stateless AddressEvent subtype with no fields, shared through the INSTANCE constant.
 */
package app.ui.event;

public final class ClearFilterState extends AddressEvent {

    public static final ClearFilterState INSTANCE = new ClearFilterState();
}
