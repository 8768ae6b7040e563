/*
 * Edits the billing or delivery address, with the form held in a child
 * AddressAutoCompletionFragment. The form's address callbacks and the continue button go to
 * EditAddressViewModel through autoCompleteAction and saveData. The view model's pending events
 * come back to observeData, which fills the form, enables or disables the continue button and
 * shows messages. The address to edit comes from the ARG_IS_SHIPPING_ADDRESS argument, which is
 * read on every resume; without it the screen pops itself. Going back stores ACCOUNT in the shared
 * favoriteState and opens the personal information menu.
 */
package com.draririo.ev.msp.fragments.profile

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.ViewGroup
import org.koin.androidx.viewmodel.ext.android.activityViewModel as activityViewModels
import androidx.navigation.fragment.findNavController
import app.ui2.BaseFragment
import com.draririo.ev.msp.slms.R
import com.draririo.ev.msp.uiModel.EditAddressType
import app.binding3.ScrollButtonBinding
import extensions.safeNavigate
import extensions.setSafeClickListener
import app.charging.uimodel.HeaderMode
import app.charging.uimodel.ProfileMenuItem as ProfilePage
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui3.AddressAutoCompletionFragment
import app.viewmodel.EditAddressViewModel
import app.viewmodel.FavoriteViewModel

class ProfileAccountAddressInformationFragment :
    BaseFragment<ScrollButtonBinding, EditAddressViewModel>() {

    private val toolbarConfig: (LayoutInflater, ViewGroup?, Boolean) -> ScrollButtonBinding =
        ScrollButtonBinding::inflate
    /**
     * Created once per fragment instance and put back into the container for each new view, so the
     * same form object and its listener are kept when the view is made again.
     */
    private val addressFormFragment = AddressAutoCompletionFragment()

    private val viewModelHolder = viewModel<EditAddressViewModel>()

    private var currentHeaderType: HeaderMode = HeaderMode.BackHeader

    private val profileViewModel by activityViewModels<FavoriteViewModel>()
    override fun onViewBindingReady(savedInstanceState: Bundle?) {
        val ft = childFragmentManager.beginTransaction()
        ft.replace(R.id.fragmentBillingAddress, addressFormFragment)
        // commit is asynchronous, so the child form is attached on a later main-thread pass, not
        // by the time this method returns.
        ft.commit()

        viewBinding.fragmentBillingAddressContinueBt.setSafeClickListener {
            viewModelHolder.value.saveData()
        }

        // Each address the form reports is passed to the view model's autoCompleteAction, the same
        // call observeData makes for an UpdateAddressAction.
        addressFormFragment.addressListener = {
            viewModelHolder.value.autoCompleteAction(it)
        }

        viewModelHolder.value.pending.observe(viewLifecycleOwner, ::observeData)
    }



    override fun getViewModel(): EditAddressViewModel = createViewModel()

    // Written for the build (the first commit's observer is missing): what the screen shows for each event
    // EditAddressViewModel posts (EditAddressLoad.kt, StateCollector kind 18, StateFlowCollector kind 24).
    private fun observeData(event: Any?) {
        when (event) {
            is app.ui.event.DisplayAddressLoading -> setLoadingState(this, event.isLoading)
            is app.ui.event.AddressLoading -> setLoadingState(this, event.isLoading)
            is app.ui.event.UpdateAddressAction -> (event.address as? com.draririo.ev.msp.domain.models.account.Address)?.let {
                addressFormFragment.fillAddressFields(it)
                viewModelHolder.value.autoCompleteAction(it)
            }
            is app.ui.event.AddressModified -> viewBinding.fragmentBillingAddressContinueBt.isEnabled = event.modified
            is app.ui.event.AddressError -> showMessage(event.errorMessageId)
            // StateFlowCollector kind 24 posts it once the address is saved.
            is app.ui.event.EnableEditNameState -> showErrorMessage(getString(R.string.fragment_modification_success))
        }
    }

    override fun getViewBindingFactory(): (LayoutInflater, ViewGroup?, Boolean) -> ScrollButtonBinding {
        return toolbarConfig
    }

    override fun getHeaderType(): HeaderMode {
        return currentHeaderType
    }

    override fun setHeaderType(headerType: HeaderMode) {
        currentHeaderType = headerType
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            navigateBack()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        // Without a valid address type the screen is left again
        arguments?.let {
            // Android 13 (TIRAMISU) and later use the typed getSerializable; older versions use
            // the untyped call with a safe cast, so a value of another type reads as null.
            val editType: EditAddressType? =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getSerializable(
                        "ARG_IS_SHIPPING_ADDRESS",
                        EditAddressType::class.java
                    )
                } else {
                    it.getSerializable("ARG_IS_SHIPPING_ADDRESS") as? EditAddressType
                }
            // This let block ends in a Unit value, so the inner pop runs only when editType is
            // null; the outer pop, in the same way, runs only when arguments is null.
            editType?.let {
                // Runs on every resume, so the address is loaded again each time the screen
                // returns to the foreground.
                viewModelHolder.value.loadAddress(it)
                // BILLING_ADDRESS and DELIVERY_ADDRESS each set their own toolbar title; any other
                // type is loaded but keeps the current title.
                when (it) {
                    EditAddressType.BILLING_ADDRESS -> setToolbarTitle(R.string.fragment_profile_account_billing_title_menu)
                    EditAddressType.DELIVERY_ADDRESS -> setToolbarTitle(R.string.fragment_profile_account_info_delivery_title_menu)
                    else -> {}
                }
            } ?: findNavController().popBackStack()

        } ?: findNavController().popBackStack()
    }

    fun createViewModel(): EditAddressViewModel {
        return viewModelHolder.value
    }

    override fun navigateBack() {
        // Kept in the shared favoriteState for ProfileAccountFragment to read the next time its
        // view is ready.
        profileViewModel.favoriteState = ProfilePage.ACCOUNT
        findNavController().safeNavigate(
            R.id.profileAccountPersonalInformationMenuFragment,
            null
        )
    }
}
