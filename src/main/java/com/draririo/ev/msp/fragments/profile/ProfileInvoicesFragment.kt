/*
 * Shows the user's invoices in a list with an empty-state view, and reloads them whenever the
 * screen resumes or the user pulls to refresh. Events from the documents view model's state and
 * from the adapter's formatter both go to ProfileInvoicesHandler, with a different kind number for
 * each source. A string delivered as a fragment result under "ARG_INVOICE_KEY" is kept in
 * invoiceKey until a file Uri arrives. onUriReceived then writes that content to the Uri and posts
 * the outcome, followed by a loading-off state. Going back clears the shared favorite state and
 * opens the account profile page.
 */
package com.draririo.ev.msp.fragments.profile

import app.ui.adapters.EmptyStateObserver
import app.ui.adapters.InvoiceRowAdapter
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import org.koin.androidx.viewmodel.ext.android.activityViewModel as activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import app.ui2.BaseFragment
import com.draririo.ev.msp.slms.R
import app.binding3.ProfileInvoicesBinding
import app.ui.event.DocumentError as DisplayErrorMessageResource
import app.ui.event.DocumentLoading as SetLoading
import app.ui.event.ShowDownloadSuccess
import app.charging.uimodel.HeaderMode
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.binding.ProfileInvoicesHandler
import app.viewmodel.loadInvoices
import app.viewmodel.state
import com.draririo.ev.msp.views.EmptySectionView
import app.main.DividerDecoration
import app.viewmodel.DocumentsViewModel
import app.viewmodel.FavoriteViewModel

class ProfileInvoicesFragment : BaseFragment<ProfileInvoicesBinding, DocumentsViewModel>() {

    companion object {
        const val DEFAULT_ID = 0
    }

    override fun getViewBindingFactory(): (LayoutInflater, ViewGroup?, Boolean) -> ProfileInvoicesBinding =
        ProfileInvoicesBinding::inflate

    override fun getEmptyTitleId(): Int
        = R.string.invoice_and_document_section

    /**
     * getHeaderType returns whatever setHeaderType last stored, which is BackHeader until then.
     */
    private var headerMode = HeaderMode.BackHeader

    // Base64 content of the invoice waiting to be written to the chosen file.
    var invoiceKey: String? = null

    private val favoriteViewModel by activityViewModels<FavoriteViewModel>()

    private val documentsViewModel: DocumentsViewModel by viewModel()
    override fun getViewModel(): DocumentsViewModel = documentsViewModel

    /**
     * Injected once for the fragment instance, so the same adapter outlives each view built for
     * it; this is why the empty-state observer has to be swapped when the view is rebuilt.
     */
    val adapter: InvoiceRowAdapter by inject()
    /**
     * Holds the observer registered for the current view, so the next view can unregister it.
     */
    private var emptyStateObserver: EmptyStateObserver? = null

    override fun onViewBindingReady(savedInstanceState: Bundle?) {
        // Fills the empty-state view with the invoice icon, title and body text.
        EmptySectionView.bind(viewBinding.fragmentProfileInvoicesEmptyView,
            R.drawable.ic_empty_invoice,
            R.string.fragment_profile_invoice_empty_title,
            R.string.fragment_profile_invoice_empty_body
        , null, null, 0)

        //Add a divider in the recycler view.
        val drawable = ContextCompat.getDrawable(requireActivity(), R.drawable.recycler_view_divider)
        // getDrawable can return null; the divider is then skipped and the list still works
        // without it.
        if (drawable !=null)
        viewBinding.fragmentProfileInvoicesList.addItemDecoration(DividerDecoration(drawable))
        viewBinding.fragmentProfileInvoicesList.adapter = adapter
        // The observer swaps between the list and the empty view as the adapter's data changes, so
        // it must be registered after the adapter is attached.
        // A view made again (back from another page) replaces the observer of the view before it.
        emptyStateObserver?.let { adapter.unregisterAdapterDataObserver(it) }
        adapter.registerAdapterDataObserver(
            EmptyStateObserver(
                viewBinding.fragmentProfileInvoicesList,
                viewBinding.fragmentProfileInvoicesEmptyView,
                null
            ).also { emptyStateObserver = it }
        )
        // Both observers are bound to viewLifecycleOwner, so they stop with the old view and are
        // added afresh for each new view without piling up.
        viewModel.state.observe(viewLifecycleOwner, this::handleUiEvent)
        adapter.formatter.observe(viewLifecycleOwner, this::handleUiEventInvoice)
        // A pull to refresh goes through trackScreen, which makes the same load call as onResume.
        viewBinding.refresh.setOnRefreshListener { trackScreen() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The request key doubles as the bundle key, so getString reads the value stored under
        // "ARG_INVOICE_KEY"; a bundle without it sets invoiceKey to null. It is registered in
        // onCreate, so it is added once per fragment instance.
        setFragmentResultListener("ARG_INVOICE_KEY") { requestKey: String, bundle: Bundle ->
            invoiceKey = bundle.getString(requestKey)
        }
    }

    override fun getHeaderType(): HeaderMode = headerMode

    override fun setHeaderType(type: HeaderMode) {
        headerMode = type
    }

    override fun onUriReceived(uri: Uri) {
        // With no stored key nothing is written and the error message is shown.
        val key = invoiceKey
        val isPdfSaved =
            if (key == null) false else saveBase64ToUri(uri, key)
        if (isPdfSaved)
            viewModel.state.value = ShowDownloadSuccess
        else {
            viewModel.state.value = DisplayErrorMessageResource(R.string.technical_error_message)
        }
        // The outcome is set first and loading-off last, so the loader is cleared after both
        // success and failure.
        viewModel.state.value = SetLoading(false)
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

    override fun onResume() {
        super.onResume()
        // Shows the loader and fetches the invoices.
        viewModel.loadInvoices()
    }

    fun trackScreen() {
        viewModel.loadInvoices()
    }

    fun onBackPressed() {
        // FavoriteViewModel is scoped to the activity, so clearing it here also affects the other
        // screens that share it.
        favoriteViewModel.favoriteState = null
        findNavController().navigate(R.id.profileAccountFragment, null)
    }

    // Written from the observers above: the view model's events go to ProfileInvoicesHandler kind 0, the adapter's row taps to kind 1.
    private fun handleUiEvent(event: Any?) {
        // Null events are ignored, and a new handler is created for each event.
        if (event != null) ProfileInvoicesHandler(this, 0).invoke(event)
    }

    private fun handleUiEventInvoice(event: Any?) {
        if (event != null) ProfileInvoicesHandler(this, 1).invoke(event)
    }
}
