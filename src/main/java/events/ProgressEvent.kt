// Written from its caller (ClickListener kind 28 posts ProgressEvent(true/false) on the payer page's events): the page's loading
// flag, which its handler (PaymentInformationHandler) shows as DisplayLoadingIndicator3.
package events

/**
 * Only a second name: ProgressEvent(true) builds a DisplayLoadingIndicator3, which is the type the
 * handler matches.
 */
typealias ProgressEvent = app.ui.event.DisplayLoadingIndicator3
