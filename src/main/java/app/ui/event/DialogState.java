/*
 * An empty abstract base type; DismissPopup is the subtype of it defined here.
 */
package app.ui.event;

public abstract class DialogState {
}
