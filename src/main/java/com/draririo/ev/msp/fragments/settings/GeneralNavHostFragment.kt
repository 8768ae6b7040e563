/*
 * Hosts a nested navigation graph for the general settings section and decides where the system
 * back button leads. onCreateView registers a back callback and returns the host layout.
 * onViewCreated then finds the nested NavHostFragment by navHostId and installs
 * general_host_nav_graph on it. Both steps look up the same child fragment, so the layout must
 * contain a NavHostFragment with that id.
 */
package com.draririo.ev.msp.fragments.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.addCallback
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController

import app.ui2.BaseFragment
import extensions.safeNavigate as navigateSafe

import com.draririo.ev.msp.slms.R

import app.binding3.FragmentSettingsMenuBinding

import org.koin.androidx.viewmodel.ext.android.viewModel

import app.viewmodel.FavoriteViewModel
import app.viewmodel.ListViewModel

class GeneralNavHostFragment : BaseFragment<FragmentSettingsMenuBinding, ListViewModel>() {

    private val listViewModel: ListViewModel by viewModel()

    override fun getViewModel() = listViewModel


    override fun getViewBindingFactory(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentSettingsMenuBinding =
        FragmentSettingsMenuBinding::inflate

    override fun onViewBindingReady(savedInstanceState: Bundle?) = Unit

    private val navViewModel: FavoriteViewModel by activityViewModels()
    private val navHostId = R.id.nested_nav_host_fragment_general

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The callback is bound to viewLifecycleOwner, so it is removed when this view is
        // destroyed and does not pile up when the view is recreated.
        requireActivity()
            .onBackPressedDispatcher
            .addCallback(viewLifecycleOwner) {
                val parentNav = (childFragmentManager.findFragmentById(navHostId) as NavHostFragment).navController
                // Back pops the nested graph down to main_page_setting, its menu, keeping that destination
                // (inclusive = false).
                // On the menu itself, back leaves the settings for the map, as on the profile's menu.
                if (!parentNav.popBackStack(R.id.main_page_setting, false)) {
                    // findNavController here resolves the controller that hosts this fragment, not
                    // the nested one, so mapFragment is looked up in the outer graph.
                    findNavController().navigateSafe(R.id.mapFragment, null)
                }
            }

        return inflater.inflate(R.layout.fragment_general_nav_host, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val nestedNavHost =
            childFragmentManager.findFragmentById(navHostId) as? NavHostFragment
        // The fragment's own arguments become the start destination's arguments. If the child host
        // is not found, the safe calls skip setGraph.
        nestedNavHost?.navController?.setGraph(R.navigation.general_host_nav_graph, arguments)


    }
}
