/*
 * Lets the user pick an app language from a spinner. The view model's state is passed to
 * FragmentEventHandler, and populateLanguageSpinner fills the spinner from a list of Language
 * items and enables or disables it. A real user pick launches LanguageIndexSelector with the
 * chosen position in the view model's scope. ObserveOnce is also launched there on each view
 * setup. Back clears the shared pendingState and returns to the general-information page.
 */
package com.draririo.ev.msp.fragments.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter

import org.koin.androidx.viewmodel.ext.android.activityViewModel as activityViewModels
import androidx.navigation.fragment.findNavController

import app.ui2.BaseFragment

import com.draririo.ev.msp.slms.R

import app.binding3.GeneralViewPagerBinding

import app.domain.Language

import extensions.getDynamicString
import extensions.navigateJustOnce

import app.charging.uimodel.HeaderMode

import org.koin.androidx.viewmodel.ext.android.viewModel

import app.viewmodel.FavoriteViewModel
import app.viewmodel.LanguageViewModel
import app.viewmodel.LanguageIndexSelector
import app.viewmodel.ObserveOnce
import app.ui3.FragmentEventHandler
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class LanguageFragment : BaseFragment<GeneralViewPagerBinding, LanguageViewModel>() {

    companion object {
        private const val DEFAULT_INDEX = 0

        /**
         * Populates the language selection spinner.
         */
        fun populateLanguageSpinner(
            fragment: LanguageFragment,
            languages: List<Language>,
            enableSelection: Boolean
        ) {
            // Spinner position i shows the title of languages[i], resolved through
            // getDynamicString, so the positions later handed to LanguageIndexSelector follow the
            // list's order.
            val languageAdapter =
                ArrayAdapter(
                    fragment.requireContext(),
                    android.R.layout.simple_spinner_item,
                    languages.map {
                        fragment.requireContext().getDynamicString(it.title)
                    }
                )
            // Specify the layout to use when the list of choices appears
            languageAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            // Assigning a new adapter replaces the spinner's items. isEnabled then follows
            // enableSelection, so false leaves the current entry shown but not selectable.
            fragment.viewBinding.languageSpinner.adapter = languageAdapter
            fragment.viewBinding.languageSpinner.isEnabled = enableSelection
        }
    }

    private val languageViewModel: LanguageViewModel by viewModel()

    override fun getViewModel() = languageViewModel

    override fun getViewBindingFactory(): (LayoutInflater, ViewGroup?, Boolean) -> GeneralViewPagerBinding =
        GeneralViewPagerBinding::inflate

    override fun getEmptyTitleId() = R.string.fragment_general_view_pager_language_label

    override fun getHeaderType(): HeaderMode = HeaderMode.BackHeader

    private val sharedViewModel: FavoriteViewModel by activityViewModels()

    override fun onViewBindingReady(
        savedInstanceState: Bundle?
    ) {
        // observe available languages
        // The languages come as the view model's events (FragmentEventHandler kind 17 fills the spinner).
        languageViewModel.state.observe(viewLifecycleOwner) {
            FragmentEventHandler(17, this).invoke(it)
        }


        // handle user action selection
        var isUserSelection = false
        // isUserSelection is a local of onViewBindingReady, so every new view ignores its own
        // first callback again.
        viewBinding.languageSpinner.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // skip the initial automatic selection
                    if (isUserSelection) {
                        // Launched in viewModelScope, so the selection keeps running even if the
                        // view is destroyed meanwhile. Position 2 selects the third entry of the
                        // list the adapter was built from.
                        languageViewModel.viewModelScope.launch { LanguageIndexSelector(languageViewModel, position).select() }
                    } else {
                        isUserSelection = true
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) = Unit
            }
        // Also launched in the view model's scope each time the view is set up, not tied to the
        // view's lifecycle.
        languageViewModel.viewModelScope.launch { ObserveOnce(languageViewModel).observe() }

    }

    /**
     * The toolbar home item takes the same back path; other items go to the base class.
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
