/*
 * Handles events for the invoices fragment, with mode picking the event family. Mode 0 covers list
 * loading, errors, file creation, download confirmation and loading state; every other mode only
 * reacts to an invoice selection by navigating to the invoice details bottom sheet. Events of
 * unexpected types fall through silently.
 */
package app.binding

import app.ui2.BaseFragment as FragmentUtils
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import animations.NavAnimations as SlideInOut
import app.util.SortComparator
import app.ui.event.ShowDownloadSuccess as DownloadInvoicesDialogEvent
import app.ui.event.DocumentError as ErrorCodeEvent
import app.ui.event.InvoiceItemSelectedEvent as InvoiceDetailsEvent
import app.ui.event.CreateFile as InvoiceOpenEvent
import app.ui.event.InvoicesLoadedEvent
import app.ui.event.DocumentLoading as LoadingStateEvent
import com.draririo.ev.msp.fragments.profile.ProfileInvoicesFragment
import com.draririo.ev.msp.slms.R

class ProfileInvoicesHandler(
    val fragment: ProfileInvoicesFragment,
    val mode: Int
) : Function1<Any, Unit> {
    override fun invoke(p: Any) {
        handleEvent(p)
    }

    fun handleEvent(event: Any) {
        when (mode) {
            0 -> if (event is InvoicesLoadedEvent) {
                // sortedWith is stable, so the second sort decides the order and the first only
                // breaks ties: two invoices equal under comparator 17 keep their relative order
                // from comparator 16.
                val invoices = event.invoices
                    .sortedWith(SortComparator(16))
                    .sortedWith(SortComparator(17))

                val invoicesAdapter = fragment.adapter
                invoicesAdapter.items = invoices
                invoicesAdapter.notifyDataSetChanged()

            } else if (event is ErrorCodeEvent) {
                event.errorMessageId.let {
                    fragment.showErrorMessage(fragment.getString(it))
                }
            } else if (event is InvoiceOpenEvent) {
                // The base64 content is stored on the fragment before createDocument is called
                // with the file name.
                fragment.invoiceKey = event.base64
                fragment.createDocument(event.filename)
            } else if (event is DownloadInvoicesDialogEvent) {
                val message =
                    fragment.getString(R.string.dialog_download_invoices_text_description)
                // The download confirmation text is shown through the same showErrorMessage path
                // as errors.
                fragment.showErrorMessage(message)
            } else if (event is LoadingStateEvent) {
                FragmentUtils.setLoadingState(fragment, event.isLoading)
            }

            else -> if (event is InvoiceDetailsEvent) {
                // The selected item travels under the ARG_DOCUMENT key, and navigation uses the
                // slide-in-out options.
                val bundle = bundleOf(
                    "ARG_DOCUMENT" to event.item
                )
                NavHostFragment
                    .findNavController(fragment)
                    .navigate(
                        R.id.profileInvoiceDetailsBottomSheet,
                        bundle,
                        SlideInOut.SLIDE_IN_OUT.navOptions
                    )
            }
        }
    }

}
