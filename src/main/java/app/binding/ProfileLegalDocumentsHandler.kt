/*
 * Routes values from the legal documents view model to the fragment. For modes 0 and 1 invoke
 * casts the value to LegalDocumentEvent and hands it to handleEvent; any other mode ignores the
 * value and navigates up. In handleEvent mode 0 manages loading, errors, the document list,
 * document creation and PDF opening, while mode 1 handles accepting terms by launching a job in
 * the view model's scope.
 */
package app.binding

import app.ui2.BaseFragment as FragmentUtils
import kotlinx.coroutines.launch
import androidx.navigation.fragment.NavHostFragment
import androidx.lifecycle.viewModelScope
import app.ui.event.AcceptTermsAction
import app.ui.event.CreateDocumentAction
import app.ui.event.DisplayDocuments2 as DisplayDocuments
import app.ui.event.DisplayLoadingStatus3 as DisplayErrorMessageNumber
import app.binding.LegalDocumentEvent as ErrorMessageAction
import app.ui.event.DisplayLoadingOverlay5 as LoadingAction
import app.ui.event.OpenPdfAction
import app.viewmodel.AcceptTermsJob
import app.viewmodel.state
import com.draririo.ev.msp.fragments.profile.ProfileLegalDocumentsFragment

class ProfileLegalDocumentsHandler(
    val fragment: ProfileLegalDocumentsFragment,
    val mode: Int
) : Function1<Any?, Unit> {
    override fun invoke(p: Any?) {
        when (mode) {
            // A null or differently typed value makes this cast throw.
            0, 1 -> handleEvent(
                p as ErrorMessageAction
            )

            else -> NavHostFragment
                .findNavController(fragment)
                .navigateUp()
        }
    }

    fun handleEvent(event: ErrorMessageAction) {
        when (mode) {
            0 -> if (event is LoadingAction) {
                FragmentUtils.setLoadingState(
                    fragment,
                    event.isLoading
                )
            } else if (event is DisplayErrorMessageNumber) {
                fragment.showError(
                    event.messageId
                )
            } else if (event is DisplayDocuments) {
                // documentsAdapter may be null, in which case the documents are dropped without
                // error.
                fragment.documentsAdapter?.run {
                    documents = event.documents
                    notifyDataSetChanged()
                }
            } else if (event is CreateDocumentAction) {
                fragment.createDocument(
                    event.documentName
                )
            } else if (event is OpenPdfAction) {
                fragment.openPdf(
                    event.pdf
                )
            }

            else -> if (event is AcceptTermsAction) {
                val terms = event.terms
                val url = terms.url
                // The terms are only accepted when no link was opened for them.
                if (url == null || !fragment.tryOpenLink(url)) {
                    val viewModel = fragment.viewModel
                    val type = terms.type
                    val id = terms.id
                    // Acceptance needs both id and version; if either is null nothing happens, not
                    // even the loading state.
                    if (id != null) {
                        val version = terms.version
                        if (version != null) {
                            // The loading state is set before launching, so observers see it
                            // before the acceptance job starts.
                            viewModel.state.setValue(LoadingAction(true))
                            viewModel.viewModelScope.launch(block = AcceptTermsJob(viewModel, id, version, type, null))
                        }
                    }
                }
            }
        }
    }

}
