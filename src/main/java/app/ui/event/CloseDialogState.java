/*
 * Stateless ViewFinder subtype with no fields, shared through the INSTANCE constant.
 */
package app.ui.event;

public final class CloseDialogState extends ViewFinder {

    public static final CloseDialogState INSTANCE = new CloseDialogState();
}
