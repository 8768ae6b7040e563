/*
 * Empty abstract base type that RedirectToOffersSelectionState extends; it declares no members.
 */
package app.ui.event;

public abstract class OffersAction {
}
