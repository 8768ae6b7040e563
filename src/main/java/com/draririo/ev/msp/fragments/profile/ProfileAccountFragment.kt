/*
 * Shows the profile menu from MenuAdapter and acts as its navigator: navigateToPage slides to the
 * chosen page and records it in the activity-shared favoriteState. When the view is next ready, a
 * recorded page is reopened. A PROFILE-section page opens at its own destination, and an
 * ACCOUNT-section page opens through the personal information menu; if nothing is recorded,
 * cleanReservations runs instead. A previousPage int extra on the activity intent can also send
 * the user straight to a destination, once. State events go to FragmentEventHandler kind 12, and
 * onContentReady asks the view model to refresh its events.
 */
package com.draririo.ev.msp.fragments.profile

import app.ui.adapters.MenuAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import org.koin.androidx.viewmodel.ext.android.activityViewModel as activityViewModels
import androidx.navigation.fragment.findNavController
import animations.NavAnimations
import app.ui2.BaseFragment
import com.draririo.ev.msp.slms.R
import app.listeners.MenuListener as ProfileNavigator
import app.binding3.FragmentProfileAccountBinding
import app.charging.uimodel.HeaderMode
import app.charging.uimodel.ProfileMenuItem as ProfilePage
import app.charging.uimodel.MenuSection as ProfileSection
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.viewmodel.FavoriteViewModel
import app.viewmodel.ProfileViewModel2 as ProfileAccountViewModel
import app.ui3.FragmentEventHandler

class ProfileAccountFragment :
    BaseFragment<FragmentProfileAccountBinding, ProfileAccountViewModel>(),
    ProfileNavigator {

    private val toolbarConfig: (LayoutInflater, ViewGroup?, Boolean) -> FragmentProfileAccountBinding =
        FragmentProfileAccountBinding::inflate
    private val viewModelHolder = viewModel<ProfileAccountViewModel>()
    private val profileViewModel by activityViewModels<FavoriteViewModel>()
    val adapter = MenuAdapter(this)
    private val titleResId: Int = R.string.bnv_title_profile
    /**
     * Defaults to the sign-out header, while the other profile screens default to a back header.
     */
    private var currentHeaderType: HeaderMode = HeaderMode.SignOutHeader
    companion object {
        /**
         * Stands for no previousPage extra, because getIntExtra returns it when the extra is
         * absent.
         */
        private const val defaultValue: Int = 0
    }
    override fun getEmptyTitleId(): Int = titleResId

    override fun getViewModel(): ProfileAccountViewModel {
        return viewModelHolder.value
    }

    override fun onViewBindingReady(savedInstanceState: Bundle?) {
        viewModelHolder.value.state.observe(viewLifecycleOwner, ::observeData)
        viewBinding.menuRecyclerView.adapter = adapter
        // Reopen the page saved before leaving the profile, otherwise load the profile
        (profileViewModel.favoriteState as? ProfilePage)?.let {
            if (it.section == ProfileSection.PROFILE) {
                findNavController().navigate(
                    it.destinationId,
                    null,
                    null
                )
            } else if (it.section == ProfileSection.ACCOUNT) {
                findNavController().navigate(
                    R.id.profileAccountPersonalInformationMenuFragment,
                    arguments,
                    null
                )
            }
            arguments?.remove("savedPreviousProfilePage")
        } ?: viewModelHolder.value.cleanReservations()
        activity?.intent?.let {
            val navigateToDestinationId = it.getIntExtra("previousPage", defaultValue)
            if (navigateToDestinationId != defaultValue) {
                // Removed before navigating, so a view made again does not jump to the same page a
                // second time.
                activity?.intent?.removeExtra("previousPage")
                findNavController().navigate(
                    navigateToDestinationId,
                    null,
                    null
                )
            }
        }
    }

    override fun setHeaderType(headerType: HeaderMode) {
        currentHeaderType = headerType
    }

    override fun getViewBindingFactory(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentProfileAccountBinding {
        return toolbarConfig
    }

    override fun getHeaderType(): HeaderMode {
        return currentHeaderType
    }

    // Written from the state's handler (FragmentEventHandler kind 12): the view model's events go to it.
    private fun observeData(event: Any?) {
        FragmentEventHandler(12, this).invoke(event)
    }

    override fun onContentReady() {
        viewModelHolder.value.refreshEvents()
    }

    override fun navigateToPage(destinationId: Int, args: Bundle?, savedPreviousPage: ProfilePage?) {
        findNavController().navigate(
            destinationId,
            args,
            NavAnimations.SLIDE_IN_OUT.options
        )
        // Stored after the navigation; a null value makes this fragment's next view call
        // cleanReservations instead of reopening a page.
        profileViewModel.favoriteState = savedPreviousPage
    }
}
