/*
 * Lists legal documents and loads them each time the view is built, with an empty-state observer
 * on the list's adapter. The view model's state and the adapter's downloadState both feed
 * handleUiEvent. It passes AcceptTermsAction to ProfileLegalDocumentsHandler as kind 1 and every
 * other event as kind 0. When a file Uri arrives, the content to save comes from the
 * PdfDownloadAction currently held in the state, so that event must still be the state's value at
 * that moment. The system back button and the toolbar home item both lead to the account page, and
 * each clears the shared favorite state.
 */
package com.draririo.ev.msp.fragments.profile

import app.ui.adapters.EmptyStateObserver
import app.ui.adapters.DocumentsAdapter as LegalDocumentsAdapter
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import org.koin.androidx.viewmodel.ext.android.activityViewModel as activityViewModels
import androidx.navigation.fragment.findNavController
import app.ui2.BaseFragment
import com.draririo.ev.msp.slms.R
import app.binding3.FragmentProfileLegalDocumentsBinding as ProfileLegalDocumentsBinding
import app.ui.event.DisplayLoadingStatus3 as DisplayErrorMessageNumber
import event.LegalDocumentsSetLoading
import event.PdfDownloadAction
import event.SaveFileAction
import app.charging.uimodel.HeaderMode
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.viewmodel.AccountViewModel
import app.viewmodel.FavoriteViewModel
import app.viewmodel.getLegalDocuments
import app.viewmodel.state
import app.binding.ProfileLegalDocumentsHandler

class ProfileLegalDocumentsFragment : BaseFragment<ProfileLegalDocumentsBinding, AccountViewModel>() {

    companion object {
        const val DEFAULT_ID = 0
    }

    override fun getViewBindingFactory(): (LayoutInflater, ViewGroup?, Boolean) -> ProfileLegalDocumentsBinding =
        ProfileLegalDocumentsBinding::inflate

    private val accountViewModel: AccountViewModel by viewModel()

    override fun getEmptyTitleId(): Int =
        R.string.term_and_condition_section

    private var headerMode = HeaderMode.BackHeader

    private val favoriteViewModel by activityViewModels<FavoriteViewModel>()

    /**
     * Null until the view is first built.
     */
    private var adapter: LegalDocumentsAdapter? = null

    override fun onViewBindingReady(savedInstanceState: Bundle?) {
        // A new adapter is made for each view, so the previous view's observers stay with the old
        // adapter and nothing is unregistered.
        adapter = LegalDocumentsAdapter(requireContext())
        viewBinding.fragmentProfileLegalDocumentsRv.adapter = adapter
        val emptyStateObserver = EmptyStateObserver(
            viewBinding.fragmentProfileLegalDocumentsRv,
            viewBinding.fragmentProfileLegalDocumentsEmptyView,
            null
        )
        adapter?.registerAdapterDataObserver(emptyStateObserver)
        viewModel.state.observe(viewLifecycleOwner, this::handleUiEvent)
        // The safe calls pass here because the adapter was set two lines above; this source is
        // also bound to the view's lifecycle.
        adapter?.downloadState?.observe(viewLifecycleOwner, this::handleUiEvent)
        viewModel.getLegalDocuments()
    }

    override fun getHeaderType(): HeaderMode {
        return headerMode
    }

    override fun setHeaderType(type: HeaderMode) {
        headerMode = type
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passing the fragment as owner ties the callback to its lifecycle. Back pops the stack
        // down to the account page and keeps that page, then clears the favorite state.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            findNavController().popBackStack(R.id.profileAccountFragment, false)
            favoriteViewModel.favoriteState = null
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onUriReceived(uri: Uri) {
        // The pending download event carries the content to write to the chosen file.
        val uiEvent = viewModel.state.value
        // If another event has replaced the download in the state, or the write fails, the error
        // message is posted instead. On success, SaveFileAction carries the chosen Uri.
        if (uiEvent is PdfDownloadAction && saveBase64ToUri(uri, uiEvent.url))
            viewModel.state.value = SaveFileAction(uri)
        else {
            viewModel.state.value = DisplayErrorMessageNumber(R.string.technical_error_message)
        }
        // This comes after either outcome, so the loader is always cleared last.
        viewModel.state.value = LegalDocumentsSetLoading(false)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    fun onBackPressed() {
        favoriteViewModel.favoriteState = null
        findNavController().navigate(R.id.profileAccountFragment, null)
    }

    // Written from the base fragment's callers here and in app/binding (ProfileLegalDocumentsHandler).
    override fun getViewModel(): AccountViewModel = accountViewModel

    /**
     * Gives the handler access to the adapter; it reads null before the first view is built.
     */
    val documentsAdapter: LegalDocumentsAdapter? get() = adapter

    /**
     * A null message id shows nothing.
     */
    fun showError(messageId: Int?) {
        if (messageId != null) showMessage(messageId)
    }

    /**
     * Returns whatever the base fragment's openUrl reports for the link.
     */
    fun tryOpenLink(url: String): Boolean = openUrl(url)

    // The view model's and the rows' events go to ProfileLegalDocumentsHandler: kind 0 the screen's, kind 1 the accept-terms request.
    private fun handleUiEvent(event: Any?) {
        if (event == null) return
        // For example, an AcceptTermsAction goes to kind 1 and a PdfDownloadAction goes to kind 0.
        ProfileLegalDocumentsHandler(this, if (event is app.ui.event.AcceptTermsAction) 1 else 0).invoke(event)
    }
}
