// Written from its callers: the common parent type of the screen events BackNavigation, CloseDialog, DisplayBusinessAdditionalInformation, NavigateHome, OpenPdf, ViewEventDefault.
package app.ui.event;

/**
 * Abstract with no members, so its six subclasses share only this type.
 */
public abstract class PageEvent {
}
