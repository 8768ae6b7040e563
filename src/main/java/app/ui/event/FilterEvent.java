// Written from its callers: the common parent type of the screen events ClearSession, DisplayCustomerServiceState, DisplayOffers, ErrorMessageIdDisplayState, OffersEventNone, RedirectToWebSiteSubscription, ResetFilters, SetCustomerServicePage, ShowLoadingFlagState.
package app.ui.event;

/**
 * Abstract and without members, so the events under it share only this type, and a receiver
 * matching FilterEvent must still check each subclass.
 */
public abstract class FilterEvent {
}
