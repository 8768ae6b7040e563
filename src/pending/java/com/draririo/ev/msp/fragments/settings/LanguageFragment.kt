package com.draririo.ev.msp.fragments.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter

import androidx.fragment.app.activityViewModels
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
            // Titles are looked up through getDynamicString, so spinner positions follow the order
            // of the languages list exactly.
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
            fragment.viewBinding.languageSpinner.adapter = languageAdapter
            // Always true from the only caller shown, so the spinner is never disabled here.
            fragment.viewBinding.languageSpinner.isEnabled = enableSelection
        }
    }

    private val viewModel: LanguageViewModel by viewModel()

    override fun createViewModel() = viewModel

    override val viewBindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> GeneralViewPagerBinding =
        GeneralViewPagerBinding::inflate

    override val emptyTitleId = R.string.fragment_general_view_pager_language_label

    override var headerType: HeaderMode = HeaderMode.BackHeader

    private val sharedViewModel: FavoriteViewModel by activityViewModels()

    override fun onViewBindingReady(
        savedInstanceState: Bundle?
    ) {
        // observe available languages
        viewModel.languages.observe(viewLifecycleOwner) {
            populateLanguageSpinner(
                fragment = this,
                languages = it,
                enableSelection = true
            )
        }


        // handle user action selection
        var isUserSelection = false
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
                        // The position is an index into the last languages list given to the
                        // spinner, so the view model must resolve it against that same list.
                        viewModel.saveSelection(position)
                    } else {
                        isUserSelection = true
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) = Unit
            }
        // Requested after the listener is installed, so the listener is in place when the adapter
        // arrives and the initial selection is skipped.
        viewModel.getLanguages()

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
        sharedViewModel.fromSearchErrorScreen2 = null
        findNavController().navigateJustOnce(R.id.main_page_general_information, null)

    }

}
