// Written from its callers: the common parent type of the screen events DisplayLoading2, OpenPdf2.
package app.ui.event;

/**
 * Abstract and empty, so only its subclasses are posted.
 */
public abstract class PdfEvent {
}
