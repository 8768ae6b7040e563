/*
 * Hosts a nested navigation graph for the profile account information pages inside its own layout.
 * The view is inflated directly from fragment_profile_account_information_nav_host. Once the view
 * is ready, the child NavHostFragment gets profile_account_host_nav_graph with this fragment's
 * arguments. Back presses go to FragmentEventHandler kind 13 while the view exists.
 */
package com.draririo.ev.msp.fragments.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import org.koin.androidx.viewmodel.ext.android.activityViewModel as activityViewModels
import androidx.navigation.fragment.NavHostFragment
import app.ui2.BaseFragment
import com.draririo.ev.msp.slms.R
import app.binding3.FragmentProfileAccountBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.viewmodel.FavoriteViewModel
import app.viewmodel.ProfileViewModel2 as ProfileAccountViewModel
import app.ui3.FragmentEventHandler

class ProfileAccountInformationNavHostFragment :
    BaseFragment<FragmentProfileAccountBinding, ProfileAccountViewModel>() {

    val navHostId = R.id.nested_nav_host_fragment_profile_account_information
    private val viewModelHolder = viewModel<ProfileAccountViewModel>()
    private val toolbarConfig: (LayoutInflater, ViewGroup?, Boolean) -> FragmentProfileAccountBinding =
        FragmentProfileAccountBinding::inflate

    /**
     * Scoped to the activity, so it is the same FavoriteViewModel that the other profile screens
     * read and write.
     */
    val profileViewModel by activityViewModels<FavoriteViewModel>()

    override fun getViewModel(): ProfileAccountViewModel {
        return viewModelHolder.value
    }

    override fun onViewBindingReady(savedInstanceState: Bundle?) {
        val nav =
            (childFragmentManager.findFragmentById(navHostId) as? NavHostFragment)?.navController
        // The arguments become the start destination's arguments; if no NavHostFragment is found
        // under navHostId, no graph is set.
        nav?.setGraph(R.navigation.profile_account_host_nav_graph, arguments)
    }



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        requireActivity().onBackPressedDispatcher
            .addCallback(viewLifecycleOwner) { FragmentEventHandler(13, this@ProfileAccountInformationNavHostFragment).handleBackPressed(this) }
        // Inflates the layout itself instead of calling super.onCreateView.
        return inflater.inflate(
            R.layout.fragment_profile_account_information_nav_host,
            container,
            false
        )
    }

    override fun getViewBindingFactory(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentProfileAccountBinding {
        return toolbarConfig
    }
}
