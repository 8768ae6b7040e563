/*
 * Shows notification settings as Compose content and keeps the view model's notificationStatus in
 * step with the system setting. onViewBindingReady hands the view model to
 * NotificationSettingsContent inside the binding's ComposeView. onResume then writes
 * NotificationsEnabled or NotificationsDisabled into notificationStatus, depending on whether the
 * app may post notifications. Back clears fromSearchErrorScreen2 on the shared view model and
 * returns to the general-information page.
 */
package com.draririo.ev.msp.fragments.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.ViewGroup

import androidx.compose.runtime.mutableStateOf
import androidx.core.app.NotificationManagerCompat
import org.koin.androidx.viewmodel.ext.android.activityViewModel as activityViewModels
import androidx.navigation.fragment.findNavController

import app.ui2.BaseFragment

import com.draririo.ev.msp.slms.R

import app.binding3.ComposeBinding

import extensions.navigateJustOnce

import app.charging.uimodel.HeaderMode

import org.koin.androidx.viewmodel.ext.android.viewModel

import state.NotificationsDisabled
import state.NotificationsEnabled

import app.viewmodel.FavoriteViewModel
import app.viewmodel.SimpleViewModel

class NotificationSettingsFragment : BaseFragment<ComposeBinding, SimpleViewModel>() {

    companion object {
        private const val DEFAULT_INDEX = 0
    }

    @get:JvmName("simpleViewModel") private val viewModel: SimpleViewModel by viewModel()

    fun createViewModel() = viewModel

    override fun getViewModel() = viewModel

    override fun getViewBindingFactory(): (LayoutInflater, ViewGroup?, Boolean) -> ComposeBinding =
        ComposeBinding::inflate

    override fun getEmptyTitleId(): Int = R.string.settings_notification_title

    private val sharedViewModel: FavoriteViewModel by activityViewModels()

    override fun getHeaderType(): HeaderMode = HeaderMode.BackHeader

    private val pushSwitchState = lazy { mutableStateOf(true) }
    private val emailSwitchState = lazy { mutableStateOf(false) }

    override fun onViewBindingReady(
        savedInstanceState: Bundle?
    ) {
        // The content receives the same view model instance whose notificationStatus onResume
        // sets.
        viewBinding.composeView.setContent {
            NotificationSettingsContent(viewModel)
        }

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

    override fun onResume() {
        super.onResume()
        // check and update switch button state
        val isEnabled = NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()
        val notificationStatus = viewModel.notificationStatus
        if (isEnabled) {
            notificationStatus.value = NotificationsEnabled
        } else {
            notificationStatus.value = NotificationsDisabled
        }
    }

    /**
     * Unlike the other settings pages, this clears fromSearchErrorScreen2 rather than pendingState
     * before navigateJustOnce goes to main_page_general_information.
     */
    fun onBackPressed() {
        sharedViewModel.fromSearchErrorScreen2 = null
        findNavController().navigateJustOnce(R.id.main_page_general_information, null)

    }

}
