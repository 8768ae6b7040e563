/*
 * A ContractEvent subtype that carries no data, used through its shared INSTANCE field.
 */
package app.ui.event;

public final class DisplayEmptyContracts extends ContractEvent {
    public static final DisplayEmptyContracts INSTANCE = new DisplayEmptyContracts();
}
