// Written from its caller (FragmentActionDispatcher kind 6: the invoice details sheet's download button, B2): the invoices page
// under the sheet fetches the document and asks where to save it (CreateFile -> ProfileInvoicesHandler -> createDocument).
package app.viewmodel

import androidx.lifecycle.viewModelScope
import app.documents.InvoiceItem
import app.ui.event.CreateFile
import app.ui.event.DocumentError
import app.ui.event.DocumentLoading
import com.draririo.ev.msp.fragments.profile.ProfileInvoicesBottomSheet
import com.draririo.ev.msp.fragments.profile.ProfileInvoicesFragment
import com.draririo.ev.msp.slms.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/** The sheet's download: closes the sheet and hands its document to the invoices page it was opened from. */
fun ProfileInvoicesBottomSheet.downloadDocument() {
    val item = document ?: return
    // The page is looked up among the parent manager's fragments before dismiss(). If no
    // ProfileInvoicesFragment is there, the sheet still closes and nothing is downloaded.
    val page = parentFragmentManager.fragments.firstOrNull { it is ProfileInvoicesFragment } as ProfileInvoicesFragment?
    dismiss()
    page?.viewModel?.downloadInvoice(item)
}

/** Fetches the invoice's PDF (base64) and asks for the file to save it to as "Invoice<id>.pdf"; a failed fetch shows the technical error. */
fun DocumentsViewModel.downloadInvoice(item: InvoiceItem) {
    val accountId = userCache.user?.id
    val documentId = item.documentId
    // If either id is missing, only the error is posted. The loader was never shown on this path,
    // so there is nothing to turn off.
    if (accountId == null || documentId == null) {
        state.value = DocumentError(R.string.technical_error_message)
        return
    }
    state.value = DocumentLoading(true)
    viewModelScope.launch {
        // The document path joins the account id and document id with a slash, so account 42 and
        // document 7 give 42/7. Only the first emission is read.
        val base64 = documentsUseCase.getDocument("$accountId/$documentId").first()
        // The loader is hidden before the file request or the error is posted.
        state.value = DocumentLoading(false)
        // For example, documentId 7 gives the file name Invoice7.pdf. A null answer posts the
        // technical error instead of asking for a file.
        state.value = if (base64 != null) CreateFile(base64, "Invoice$documentId.pdf") else DocumentError(R.string.technical_error_message)
    }
}
