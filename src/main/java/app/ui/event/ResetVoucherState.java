/*
 * Stateless ValidationEvent subtype with no fields, shared through the INSTANCE constant.
 */
package app.ui.event;

public final class ResetVoucherState extends ValidationEvent {

    public static final ResetVoucherState INSTANCE = new ResetVoucherState();
}
