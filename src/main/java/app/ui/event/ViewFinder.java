// Written from its callers: the common parent type of the screen events CloseDialogState, ErrorMessageIdDialogState, ShowLoadingIndicatorState.
package app.ui.event;

/**
 * Abstract parent with no members, grouping the dialog states so one observer can take all of
 * them.
 */
public abstract class ViewFinder {
}
