// Written from its caller (PaymentBaseFragment: the box of the term at a position was ticked or unticked).
package app.listeners;

/**
 * Implementers get the row position and the box's new state after each change.
 */
public interface SwitchChangedListener {
    void onSwitchChanged(int position, boolean checked);
}
