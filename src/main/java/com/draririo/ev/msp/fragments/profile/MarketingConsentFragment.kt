/*
 * Lists the marketing consent choices in a recycler view backed by MarketingConsentAdapter, which
 * takes this fragment as its contract. When the view is ready, the view model is asked for the
 * consent data. Its consentLiveData events then go to FragmentEventHandler kind 10. The toolbar's
 * home button clears the activity-shared favoriteState and goes to profileAccountFragment.
 */
package com.draririo.ev.msp.fragments.profile

import app.ui.adapters.MarketingConsentAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.ui2.BaseFragment
import com.draririo.ev.msp.slms.R
import contracts.MarketingConsentContract
import app.binding3.ScrollRecyclerBinding
import extensions.safeNavigate
import app.charging.uimodel.HeaderMode
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.viewmodel.FavoriteViewModel
import app.viewmodel.MarketingConsentViewModel
import app.viewmodel.consent
import app.ui3.FragmentEventHandler

class MarketingConsentFragment :
    BaseFragment<ScrollRecyclerBinding, MarketingConsentViewModel>(),
    MarketingConsentContract {
    private val viewModelHolder = viewModel<MarketingConsentViewModel>()

    private val toolbarConfig: (LayoutInflater, ViewGroup?, Boolean) -> ScrollRecyclerBinding =
        app.binding.MarketingConsentBindingInflater
    private var currentHeaderType: HeaderMode = HeaderMode.BackHeader
    val adapter = MarketingConsentAdapter(this)
    private val profileViewModel by activityViewModels<FavoriteViewModel>()
    override fun onViewBindingReady(savedInstanceState: Bundle?) {
        viewBinding.recyclerView.adapter = adapter
        // The request is made before the observer is added; LiveData hands its latest value to a
        // later observer, so a result that was already posted is still delivered. Nothing reloads
        // on resume, so the data is fetched once per view.
        viewModelHolder.value.consent()
        viewModelHolder.value.consentLiveData.observe(viewLifecycleOwner, ::observeData)
    }

    private val titleResId: Int = R.string.fragment_profile_account_communication_preference

    override fun getEmptyTitleId(): Int = titleResId

    override fun getViewModel(): MarketingConsentViewModel {
        return viewModelHolder.value
    }

    override fun getViewBindingFactory(): (LayoutInflater, ViewGroup?, Boolean) -> ScrollRecyclerBinding {
        return toolbarConfig
    }

    override fun getHeaderType(): HeaderMode {
        return currentHeaderType
    }

    override fun setHeaderType(headerType: HeaderMode) {
        currentHeaderType = headerType
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            // Null makes ProfileAccountFragment call cleanReservations rather than reopen a saved
            // page when its view is next ready.
            profileViewModel.favoriteState = null
            findNavController().safeNavigate(
                R.id.profileAccountFragment,
                null
            )
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    private fun observeData(event: Any?) {
        FragmentEventHandler(10, this).invoke(event)
    }

}
