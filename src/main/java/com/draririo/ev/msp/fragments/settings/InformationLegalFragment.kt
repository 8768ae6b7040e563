/*
 * Lists terms acceptances in a vertical RecyclerView and records a history entry each time its
 * view is set up. The adapter is built once per fragment instance, with the fragment as its
 * TermsListener. It is attached in onViewBindingReady and refilled whenever legalInformationItems
 * emits. Back clears the shared pendingState and navigates to the general-information page.
 */
package com.draririo.ev.msp.fragments.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.ViewGroup

import org.koin.androidx.viewmodel.ext.android.activityViewModel as activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import app.ui.adapters.TermsAcceptanceAdapter

import app.ui2.BaseFragment

import com.draririo.ev.msp.slms.R

import app.binding3.FragmentInformationLegalViewPagerBinding

import extensions.navigateJustOnce

import app.listeners.TermsListener

import app.charging.uimodel.HeaderMode

import org.koin.androidx.viewmodel.ext.android.viewModel

import app.viewmodel.FavoriteViewModel
import app.viewmodel.SettingsViewModel3
import com.draririo.ev.msp.domain.models.terms.TermsAcceptance

class InformationLegalFragment :
    BaseFragment<FragmentInformationLegalViewPagerBinding, SettingsViewModel3>(), TermsListener {

    private val settingsViewModel: SettingsViewModel3 by viewModel()

    override fun getViewModel() = settingsViewModel

    override fun getViewBindingFactory(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentInformationLegalViewPagerBinding =
        FragmentInformationLegalViewPagerBinding::inflate

    override fun getEmptyTitleId(): Int = R.string.fragment_information_legal_title

    /**
     * Created with the fragment instance, so one adapter outlives individual views and is attached
     * to each new RecyclerView.
     */
    private val adapter = TermsAcceptanceAdapter(this)

    private val sharedViewModel: FavoriteViewModel by activityViewModels()

    override fun getHeaderType(): HeaderMode = HeaderMode.BackHeader

    override fun onViewBindingReady(
        savedInstanceState: Bundle?
    ) {
        val binding = viewBinding
        binding.informationLegalRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        // The layout manager and adapter are in place before the observer is registered, so the
        // first emission has a list to render into.
        binding.informationLegalRecyclerView.adapter = adapter

        // observe shows cards and listeners
        settingsViewModel.legalInformationItems.observe(viewLifecycleOwner) {
            // set response
            adapter.acceptances = it as List<TermsAcceptance>; adapter.notifyDataSetChanged()


        }

        // Runs on every view setup, after the observer is registered, so each return to this
        // screen records history again.
        settingsViewModel.insertHistory()
    }

    /**
     * The toolbar home item uses the same exit as back; other items go to the base class.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Sets pendingState on the activity-scoped view model to null, then navigateJustOnce goes to
     * main_page_general_information.
     */
    fun onBackPressed() {
        sharedViewModel.pendingState = null
        findNavController().navigateJustOnce(R.id.main_page_general_information, null)
    }

}
