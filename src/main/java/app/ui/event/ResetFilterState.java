/*
 * Stateless AddressEvent subtype with no fields, shared through the INSTANCE constant.
 */
package app.ui.event;

public final class ResetFilterState extends AddressEvent {

    public static final ResetFilterState INSTANCE = new ResetFilterState();
}
