/*
 * Lists the profile pages whose category is ACCOUNT and opens the chosen one with a slide
 * animation, remembering it in the shared favoriteState. When the view is built and favoriteState
 * already holds an ACCOUNT page, the fragment goes straight to that page's destination without
 * animation and drops the savedPreviousProfilePage argument. Back clears favoriteState and returns
 * to the profile account screen.
 */
package com.draririo.ev.msp.fragments.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.ViewGroup
import org.koin.androidx.viewmodel.ext.android.activityViewModel as activityViewModels
import androidx.navigation.fragment.findNavController
import app.ui.adapters.MenuAdapter
import app.ui2.BaseFragment
import com.draririo.ev.msp.slms.R
import app.binding3.FragmentProfileAccountPersonalInformationMenuBinding as PersonalInformationMenuBinding
import extensions.safeNavigate
import app.listeners.MenuListener as ProfileMenuListener
import app.charging.uimodel.HeaderMode
import app.charging.uimodel.ProfileMenuItem as ProfilePage
import app.charging.uimodel.MenuSection as ProfilePageSource
import animations.NavAnimations as NavigationAnimation
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.viewmodel.FavoriteViewModel
import app.viewmodel.SettingsViewModel
import java.util.ArrayList

class ProfileAccountPersonalInformationMenuFragment : BaseFragment<PersonalInformationMenuBinding, SettingsViewModel>(),
    ProfileMenuListener {

    private val sharedViewModel: FavoriteViewModel by activityViewModels()
    private val settingsViewModel: SettingsViewModel by viewModel()
    override fun getViewModel(): SettingsViewModel = settingsViewModel

    /**
     * Sets the base class header type at construction, before any view exists.
     */
    init { headerType = HeaderMode.BackHeader }
    private val menuAdapter: MenuAdapter = MenuAdapter(this)
    override fun getViewBindingFactory(): (LayoutInflater, ViewGroup?, Boolean) -> PersonalInformationMenuBinding = PersonalInformationMenuBinding::inflate
    override fun getEmptyTitleId(): Int =R.string.fragment_profile_account_info_personal_header_title


    override fun onViewBindingReady(savedInstanceState: Bundle?) {
        viewBinding.recyclerView.adapter = menuAdapter
        var profile = ArrayList<ProfilePage>()
        // Pages keep the enum's declaration order; pages of other categories are left out.
        ProfilePage.values().forEach{
            if(it.category== ProfilePageSource.ACCOUNT)
                profile.add(it)
        }
        menuAdapter.items = profile
        // The adapter is told of the new list in full, since its items are replaced as a whole.
        menuAdapter.notifyDataSetChanged()

        // Reopens the account page that was shown before leaving this menu
        val forward = sharedViewModel.favoriteState as? ProfilePage
        if (forward != null) {
            if (forward.category == ProfilePageSource.ACCOUNT) {
                findNavController().navigate(forward.destination, null)
                // Removed so the argument stored by ProfileFragment is not acted on again;
                // favoriteState itself stays set here.
                arguments?.remove("savedPreviousProfilePage")
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            navigateBack()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }


    override fun navigateBack() {
        sharedViewModel.favoriteState = null
        findNavController().safeNavigate(R.id.profileAccountFragment, null)
    }

    override fun navigateToPage(destinationId: Int, bundle: Bundle?, page: ProfilePage?) {
        // favoriteState is set after navigating, so the next time this menu's view is built it
        // forwards to this page.
        findNavController().navigate(destinationId, bundle, NavigationAnimation.SLIDE_IN_OUT.navOptions)
        sharedViewModel.favoriteState = page
    }

}
