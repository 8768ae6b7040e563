// Written from its callers (app/ui3 handlers call these on their fragment, as the Kotlin view of BaseFragment's static helpers:
// ProfilePaymentMeanAddEventHandler shows the loading state and its action dialogs with them).
package app.lookup

import app.main.SingleLiveEvent
import app.ui2.BaseFragment

/** Shows or hides the host activity's loading overlay (BaseFragment.setLoadingState). */
fun BaseFragment<*, *>.setLoadingState(isLoading: Boolean) = BaseFragment.setLoadingState(this, isLoading)

/** The action dialog with the default icon and no ignore button (BaseFragment.showActionDialog with masks 16 and 64); its event
 *  gets the tapped button. */
fun BaseFragment<*, *>.showActionDialog(title: String?, text: String?, primaryActionText: String?, secondaryActionText: String? = null): SingleLiveEvent<*> =
    BaseFragment.`showActionDialog$default`(this, title, text, primaryActionText, secondaryActionText, 0, false, 16 or 64)

/** The handlers' onRetryAction(isLoading): shows or hides the loading overlay (BaseFragment.onRetryAction() takes no argument). */
fun BaseFragment<*, *>.onRetryAction(isLoading: Boolean) = BaseFragment.setLoadingState(this, isLoading)
