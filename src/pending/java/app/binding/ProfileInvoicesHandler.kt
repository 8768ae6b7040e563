package app.binding

import app.base.FragmentUtils
import app.coroutines.CoroutineLauncher
import app.helper.FontProviderHelper
import app.navigation.SlideInOut
import app.sort.SortComparator
import app.ui.event.DownloadInvoicesDialogEvent
import app.ui.event.ErrorCodeEvent
import app.ui.event.InvoiceDetailsEvent
import app.ui.event.InvoiceOpenEvent
import app.ui.event.InvoicesEvent
import app.ui.event.InvoicesLoadedEvent
import app.ui.event.LoadingStateEvent
import com.draririo.ev.msp.fragments.profile.ProfileInvoicesFragment
import com.draririo.ev.msp.slms.R

/**
 * Routes events to a profile invoices fragment; mode picks which set of events is handled.
 */
class ProfileInvoicesHandler(
    val fragment: ProfileInvoicesFragment,
    val mode: Int
) : Function1<InvoicesEvent, Unit> {
    override fun invoke(p: InvoicesEvent) {
        handleEvent(p)
    }

    fun handleEvent(event: InvoicesEvent) {
        when (mode) {
            // Mode 0 covers list, error, document, dialog and loading events; any other mode only
            // handles invoice details.
            0 -> if (event is InvoicesLoadedEvent) {
                // Both sorts are stable, so the second comparator decides the final order and the
                // first only breaks its ties.
                val invoices = event.invoices
                    .sortedWith(SortComparator(16))
                    .sortedWith(SortComparator(17))

                val invoicesAdapter = fragment.invoicesAdapter.value
                invoicesAdapter.invoices = invoices
                // The adapter is told the new item count after its list is replaced.
                invoicesAdapter.d(invoices.size)

            } else if (event is ErrorCodeEvent) {
                // An error with no message id is dropped without showing anything.
                event.messageId?.toInt()?.let {
                    fragment.showError(it)
                }
            } else if (event is InvoiceOpenEvent) {
                // The content is held until the created document can be written, so it must be set
                // before the document is requested.
                fragment.pendingContent = event.content
                fragment.createDocument(event.documentName)
            } else if (event is DownloadInvoicesDialogEvent) {
                val message =
                    fragment.getString(R.string.dialog_download_invoices_text_description)
                fragment.showMessageDialog(message)
            } else if (event is LoadingStateEvent) {
                FragmentUtils.setLoadingState(fragment, event.isLoading)
            }

            else -> if (event is InvoiceDetailsEvent) {
                // The document goes under the "ARG_DOCUMENT" key, which the details sheet has to
                // read with the same name.
                val bundle = CoroutineLauncher.bundleOf(
                    "ARG_DOCUMENT" to event.document
                )
                FontProviderHelper
                    .findNavController(fragment)
                    .g(
                        R.id.profileInvoiceDetailsBottomSheet,
                        bundle,
                        SlideInOut.SLIDE_IN_OUT.navOptions
                    )
            }
        }
    }

}
