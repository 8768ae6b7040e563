/*
 * Shows the charge transaction history as a paged list. It loads the first page when the view is
 * ready and asks for the next page whenever scrolling reaches the bottom. The view model's state
 * goes to TransactionHistoryEventHandler as kind 0, and the empty view's events go to kind 1. The
 * adapter lives as long as the fragment, so each new view unregisters the previous empty-state
 * observer before adding its own. When the view is destroyed the state is reset to null, so the
 * next view's observer receives null rather than the last event.
 */
package com.draririo.ev.msp.fragments.profile

import app.ui.adapters.EmptyStateObserver
import app.ui.adapters.TransactionHistoryAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import org.koin.androidx.viewmodel.ext.android.activityViewModel as activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.ui2.BaseFragment
import com.draririo.ev.msp.slms.R
import app.binding3.TransactionHistoryBinding
import app.charging.uimodel.HeaderMode
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.main.DividerDecoration
import app.viewmodel.FavoriteViewModel
import app.viewmodel.PagedListViewModel
import app.binding.TransactionHistoryEventHandler
import com.draririo.ev.msp.views.EmptySectionView

class ProfileTransactionsHistoryFragment :
    BaseFragment<TransactionHistoryBinding, PagedListViewModel>() {

    companion object {
        const val DEFAULT_ID = 0
    }

    override fun getViewBindingFactory(): (LayoutInflater, ViewGroup?, Boolean) -> TransactionHistoryBinding =
        TransactionHistoryBinding::inflate

    private val pagedListViewModel: PagedListViewModel by viewModel()
    override fun getViewModel(): PagedListViewModel = pagedListViewModel

    override fun getEmptyTitleId(): Int
        = R.string.charge_history_section

    private var headerMode = HeaderMode.BackHeader

    private val favoriteViewModel by activityViewModels<FavoriteViewModel>()

    /**
     * Made once with the fragment and starting with an empty list rather than null; later views
     * reuse it.
     */
    val adapter = TransactionHistoryAdapter().apply {
        transactions = ArrayList()
    }
    private var emptyStateObserver: EmptyStateObserver? = null

    override fun onViewBindingReady(savedInstanceState: Bundle?) {
        EmptySectionView.bind(viewBinding.fragmentProfileTransactionHistoryEmptyView,
            R.drawable.ic_empty_history,
            R.string.fragment_profile_transactions_history_empty_title,
            R.string.fragment_profile_transactions_history_empty_body,
            R.string.fragment_profile_transactions_history_empty_button_text, null, 0
        )
        viewModel.state.observe(viewLifecycleOwner, this::handleUiEvent)
        // The empty view's button events go to kind 1 and stop when this view is destroyed.
        viewBinding.fragmentProfileTransactionHistoryEmptyView.uiEmptySectionViewEvent.observe(
            viewLifecycleOwner,
            { TransactionHistoryEventHandler(this, 1).invoke(it) }
        )

        //Add a divider in the recycler view.
        ContextCompat.getDrawable(requireActivity(), R.drawable.recycler_view_divider).also { catchDrawable ->
            catchDrawable?.let { drawable ->
                viewBinding.fragmentProfileTransactionsHistoryList.addItemDecoration(DividerDecoration(drawable))
            }
        }
        viewBinding.fragmentProfileTransactionsHistoryList.adapter = adapter
        // A view made again (back from another page) replaces the observer of the view before it.
        emptyStateObserver?.let { adapter.unregisterAdapterDataObserver(it) }
        adapter.registerAdapterDataObserver(
            EmptyStateObserver(
                viewBinding.fragmentProfileTransactionsHistoryList,
                viewBinding.fragmentProfileTransactionHistoryEmptyView,
                null
            ).also { emptyStateObserver = it }
        )
        viewBinding.fragmentProfileTransactionsHistoryList.isNestedScrollingEnabled = true
        // Loads the next page once the end of the list is reached.
        viewBinding.fragmentProfileTransactionsHistoryList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // canScrollVertically(1) is false once the list cannot move further down. Every
                // scroll callback at the bottom calls loadNextPage, so one arrival there can
                // trigger it several times. A list too short to fill the screen also counts as
                // being at the bottom.
                if (!recyclerView.canScrollVertically(1)) {
                    viewModel.loadNextPage()
                }
            }
        })
        // Requests the first page; later pages come only from the scroll listener.
        viewModel.loadNextPage()
    }

    override fun getHeaderType(): HeaderMode = headerMode

    override fun setHeaderType(type: HeaderMode) {
        headerMode = type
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

    override fun onDestroyView() {
        // The state is cleared before the view goes away, so a re-created view does not replay the
        // old event to its new observer.
        viewModel.state.value = null
        super.onDestroyView()
    }

    // Written from the state's handler (TransactionHistoryEventHandler kind 0): the view model's states go to it.
    private fun handleUiEvent(event: Any?) {
        // Unlike the other screens, this handler is called without a null check, so the null set
        // in onDestroyView also reaches it.
        TransactionHistoryEventHandler(this, 0).invoke(event)
    }

    fun onBackPressed() {
        // Clears the activity-scoped favorite state before opening the account profile page.
        favoriteViewModel.favoriteState = null
        findNavController().navigate(R.id.profileAccountFragment, null)
    }
}
