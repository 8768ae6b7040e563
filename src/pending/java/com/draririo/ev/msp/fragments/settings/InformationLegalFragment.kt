package com.draririo.ev.msp.fragments.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import app.ui.adapters.TermsAcceptanceAdapter

import app.ui2.BaseFragment

import com.draririo.ev.msp.slms.R

import app.binding3.FragmentInformationLegalViewPagerBinding

import extensions.navigateJustOnce

import listeners.TermsListener

import app.charging.uimodel.HeaderMode

import org.koin.androidx.viewmodel.ext.android.viewModel

import app.viewmodel.FavoriteViewModel
import app.viewmodel.SettingsViewModel3

class InformationLegalFragment :
    BaseFragment<FragmentInformationLegalViewPagerBinding, SettingsViewModel3>(), TermsListener {

    private val viewModel: SettingsViewModel3 by viewModel()

    override fun createViewModel() = viewModel

    override val viewBindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> FragmentInformationLegalViewPagerBinding =
        FragmentInformationLegalViewPagerBinding::inflate

    override val emptyTitleId: Int = R.string.fragment_information_legal_title

    /**
     * The adapter is created with the fragment instance, so it outlives each view; it is
     * reattached to the new RecyclerView whenever the view is created again.
     */
    private val adapter = TermsAcceptanceAdapter(this)

    private val sharedViewModel: FavoriteViewModel by activityViewModels()

    override var headerType: HeaderMode = HeaderMode.BackHeader

    override fun onViewBindingReady(
        savedInstanceState: Bundle?
    ) {
        val binding = viewBinding
        binding.informationLegalRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.informationLegalRecyclerView.adapter = adapter

        // observe shows cards and listeners
        viewModel.legalInformationItems.observe(viewLifecycleOwner) {
            // set response
            adapter.submitList(it)


        }

        // Called on every view creation, including when returning from the back stack, not just
        // the first time.
        viewModel.insertHistory()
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

    override fun onBackPressed() {
        // Clears the shared flag before leaving so the general information screen does not act on
        // a stale search-error origin.
        sharedViewModel.fromSearchErrorScreen2 = null
        findNavController().navigateJustOnce(R.id.main_page_general_information, null)
    }

}
