/*
 * Shows the settings menu as a list and handles navigation out of it. When the view is ready,
 * one-shot bundle arguments can send the user straight to the general page or back to a settings
 * page that was open earlier. After that, each item event from ListViewModel replaces the
 * MenuAdapter's contents. On every resume, one of the two notification entries is removed
 * depending on whether the system allows notifications. Opening a page stores the next page in an
 * activity-scoped FavoriteViewModel, and going back to the main page clears it.
 */
package com.draririo.ev.msp.fragments.settings

import app.ui.adapters.MenuAdapter
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.event.SettingsMenuItems
import androidx.core.app.NotificationManagerCompat
import org.koin.androidx.viewmodel.ext.android.activityViewModel as activityViewModels
import androidx.navigation.fragment.findNavController
import animations.NavAnimations as PageTransition
import app.ui2.BaseFragment
import app.ui2.BaseViewModel
import com.draririo.ev.msp.slms.R
import app.binding3.FragmentSettingsMenuBinding
import extensions.navigateTo
import navigation.SettingsNavigation
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.charging.uimodel.HeaderMode
import app.charging.uimodel.ProfileMenuItem as SettingsPage
import app.viewmodel.FavoriteViewModel
import app.viewmodel.ListViewModel

class SettingsMenuFragment : BaseFragment<FragmentSettingsMenuBinding, ListViewModel>(), SettingsNavigation {
    /**
     * Fragment-scoped instance, returned from getViewModel so that the base class and this
     * fragment share the same object.
     */
    private val listViewModel: ListViewModel by viewModel()

    override fun getViewModel(): BaseViewModel {
        return listViewModel
    }

    /**
     * Receives the fragment itself, and its item list is replaced as a whole on each item event.
     */
    private val settingsAdapter = MenuAdapter(this)

    override fun getViewBindingFactory(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentSettingsMenuBinding = FragmentSettingsMenuBinding::inflate

    override fun getEmptyTitleId(): Int {
        return R.string.bnv_title_settings
    }

    /**
     * Starts as EmptyHeader, and only setHeaderType changes the value that getHeaderType reports.
     */
    private var headerMode = HeaderMode.EmptyHeader

    override fun getHeaderType(): HeaderMode {
        return headerMode
    }

    override fun setHeaderType(headerMode: HeaderMode) {
        this.headerMode = headerMode
    }

    override fun onViewBindingReady(savedInstanceState: Bundle?) {
        arguments?.let {
            // The flag is removed before navigating, so running this again with the same arguments
            // bundle does not redirect a second time.
            if (it.getBoolean("settingsRefreshLanguage")) {
                arguments?.remove("settingsRefreshLanguage")
                findNavController().navigate(R.id.generalFragment)
            }

            // From API 33 the typed overload is used, and older versions cast instead, so a
            // missing key or a value of another type gives null.
            val previousSettingsPage =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getSerializable("savedPreviousSettingsPage", SettingsPage::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    it.getSerializable("savedPreviousSettingsPage") as? SettingsPage
                }
            if (previousSettingsPage != null) {
                arguments?.remove("savedPreviousSettingsPage")
                // The key is removed first so the restore happens once, and the navigation target
                // is the page id held by the restored item.
                findNavController().navigate(previousSettingsPage.page)
            }
        }

        // Every event must be a SettingsMenuItems, or the cast throws, and the whole list is
        // redrawn because it is replaced rather than diffed.
        listViewModel.itemEvents.observe(viewLifecycleOwner) {
            settingsAdapter.items = (it as SettingsMenuItems).items; settingsAdapter.notifyDataSetChanged()
        }

        viewBinding.recyclerView.adapter = settingsAdapter
    }

    override fun onResume() {
        super.onResume()

        // Checked on every resume so a change made in system settings while away shows up: if
        // notifications are enabled, the NOTIFICATION_DISABLED entry is dropped, and if not,
        // NOTIFICATION_ENABLED is dropped.
        val areNotificationsEnabled = NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()
        listViewModel.removeItem(if (areNotificationsEnabled) SettingsPage.NOTIFICATION_DISABLED else SettingsPage.NOTIFICATION_ENABLED)
    }

    private val sharedViewModel: FavoriteViewModel by activityViewModels()

    override fun onBackToMainPage() {
        // Cleared so that no page recorded by navigateToPage carries over to the main page.
        sharedViewModel.pendingState = null
        findNavController().navigateTo(R.id.main_page_general_information, null)
    }

    override fun navigateToPage(
        id: Int,
        extra: Bundle?,
        nextPage: SettingsPage?
    ) {
        // Navigates with the slide transition options, then records nextPage (which may be null)
        // in the shared model.
        findNavController().navigate(id, extra, PageTransition.SLIDE_IN_OUT.options)
        sharedViewModel.pendingState = nextPage
    }
}
