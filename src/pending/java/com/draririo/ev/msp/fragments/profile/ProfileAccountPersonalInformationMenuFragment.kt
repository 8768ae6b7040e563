package com.draririo.ev.msp.fragments.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.ui.adapters.MenuAdapter
import base.BaseFragment
import com.draririo.ev.msp.slms.R
import databinding.PersonalInformationMenuBinding
import extensions.safeNavigate
import listener.ProfileMenuListener
import app.charging.uimodel.HeaderMode
import model.ProfilePage
import model.ProfilePageSource
import navigation.NavigationAnimation
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.viewmodel.FavoriteViewModel
import app.viewmodel.SettingsViewModel
import java.util.ArrayList

/**
 * Lists the ACCOUNT category profile pages and may forward straight to the page remembered in the
 * shared view model.
 */
class ProfileAccountPersonalInformationMenuFragment : BaseFragment<PersonalInformationMenuBinding, SettingsViewModel>(),
    ProfileMenuListener {

    private val sharedViewModel: FavoriteViewModel by activityViewModels()
    override val viewModel: SettingsViewModel by viewModel()

    override var headerMode: HeaderMode = HeaderMode.BackHeader
    private val menuAdapter: MenuAdapter = MenuAdapter(this)
    override val viewBindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> PersonalInformationMenuBinding = PersonalInformationMenuBinding::inflate
    override val emptyTitleId: Int =R.string.fragment_profile_account_info_personal_header_title


    override fun onViewBindingReady(savedInstanceState: Bundle?) {
        getBinding().recyclerView.adapter = menuAdapter
        // Filtering keeps the enum declaration order for the menu rows.
        var profile = ArrayList<ProfilePage>()
        ProfilePage.values().forEach{
            if(it.category== ProfilePageSource.ACCOUNT)
                profile.add(it)
        }
        menuAdapter.items = profile
        // The whole list is replaced, so a full refresh is used instead of item-level
        // notifications.
        menuAdapter.notifyDataSetChanged()

        // Reopens the account page that was shown before leaving this menu
        val forward = sharedViewModel.manageFavorite
        // Only ACCOUNT pages are forwarded; a remembered page from another category leaves this
        // menu shown.
        if (forward != null) {
            if (forward.category == ProfilePageSource.ACCOUNT) {
                findNavController().navigate(forward.destination, null)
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


    /**
     * Clearing the remembered page here keeps the profile account screen from bouncing back into a
     * sub-page.
     */
    override fun navigateBack() {
        sharedViewModel.manageFavorite = null
        findNavController().safeNavigate(R.id.profileAccountFragment, null)
    }

    /**
     * The page is remembered after navigating, so returning to this menu can forward to it again.
     */
    override fun onMenuItemClick(destinationId: Int, bundle: Bundle?, page: ProfilePage?) {
        findNavController().navigate(destinationId, bundle, NavigationAnimation.SLIDE_IN_OUT.navOptions)
        sharedViewModel.manageFavorite = page
    }

}
