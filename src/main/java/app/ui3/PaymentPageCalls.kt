// Written from their caller (app/ui3/PaymentUiEventHandler: the payment page's Kotlin view of BaseFragment's helpers and of the
// events' and view model's members under the names it reads them by).
package app.ui3

import app.main.SingleLiveEvent
import app.ui.event.CreateFileState
import app.ui.event.OpenPdf
import app.ui2.BaseFragment
import app.viewmodel.PaymentViewModel3

/** Shows or hides the host activity's loading overlay. */
fun BaseFragment<*, *>.setLoadingState(isLoading: Boolean) = BaseFragment.setLoadingState(this, isLoading)

/** The action dialog with [iconDrawableId] and one button (BaseFragment.showActionDialog, no secondary text, no ignore button). */
fun BaseFragment<*, *>.showActionDialog(title: String?, message: String?, positiveButtonText: String?, iconDrawableId: Int): SingleLiveEvent<*> =
    BaseFragment.`showActionDialog$default`(this, title, message, positiveButtonText, null, iconDrawableId, false, 64)

/**
 * Extensions give the payment page's event handler Kotlin names for BaseFragment's static helpers,
 * for the file and PDF event fields, for the view model's card-type flag and for the page-origin
 * event. Each extension forwards to one member and keeps no state. The card-type property reads
 * and writes the view model's field directly, so a change is seen at once by the form check that
 * reads it.
 */
val CreateFileState.fileName: String? get() = filename

val OpenPdf.pdf: android.net.Uri get() = pdfUri

/** Whether the card type gates the form check (PaymentViewModel3.checkCardType). */
var PaymentViewModel3.cardTypeChecked: Boolean
    get() = checkCardType
    set(value) { checkCardType = value }

/** SaveCardConsent's flag (PageOriginEvent: opened from a registered flow). */
val app.ui.event.PageOriginEvent.isVisible: Boolean get() = isRegistered
