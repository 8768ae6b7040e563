/*
 * Shows customer-service contacts for the selected country and sends taps to the view model.
 * onViewBindingReady first asks the view model for customer-service data. Each country code from
 * countryCode then drives bindCountrySupport, which reads phones, emails and the form-URL flag
 * from the injected CustomerServicesHolder and shows or hides the matching groups. Spinner picks
 * go back as raw positions through postCountryCode. Back, from the header or the toolbar home
 * item, clears the shared pendingState and returns to the general-information page.
 */
package com.draririo.ev.msp.fragments.settings

import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView

import org.koin.androidx.viewmodel.ext.android.activityViewModel as activityViewModels
import androidx.navigation.fragment.findNavController

import app.ui2.BaseFragment

import com.draririo.ev.msp.slms.R

import app.main.CustomerServicesHolder

import app.binding3.FragmentHelpViewPagerBinding

import app.domain.Country2 as Country

import extensions.navigateJustOnce
import extensions.setSafeOnClickListener
import extensions.setVisible

import app.charging.uimodel.AppInformation
import app.charging.uimodel.HeaderMode

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

import app.viewmodel.FavoriteViewModel
import app.viewmodel.SettingsViewModel2

class HelpFragment : BaseFragment<FragmentHelpViewPagerBinding, SettingsViewModel2>() {

    companion object {
        private const val DEFAULT_INDEX = 0

        /**
         * Takes the first phone and the first email whose countryCode equals the given one; a list
         * with no match yields null. Reading supportInfo.value resolves the injected holder on
         * first use, and that needs the fragment attached for requireContext.
         */
        fun bindCountrySupport(fragment: HelpFragment, countryCode: Country) {
            val customerPhone = fragment.supportInfo.value.config.phones
                .firstOrNull { it.countryCode == countryCode }?.value
            val customerEmail = fragment.supportInfo.value.config.emails
                .firstOrNull { it.countryCode == countryCode }?.value
            // The underline span covers the whole address, from index 0 to its length.
            customerEmail?.let { email ->
                val spannable = SpannableString(email)
                spannable.setSpan(
                    UnderlineSpan(),
                    DEFAULT_INDEX,
                    spannable.length,
                    DEFAULT_INDEX
                )
                fragment.viewBinding.fragmentHelpViewPagerCustomerServiceEmailValue.text = spannable
            }
            fragment.viewBinding.fragmentHelpViewPagerFormUrlGroup.setVisible(
                fragment.supportInfo.value.config.formUrlState
            )
            // The email group needs three things: phoneState true, an email found for the country,
            // and that email non-empty. An email of "" keeps the group hidden even though its text
            // was set above.
            fragment.viewBinding.fragmentHelpViewPagerEmailGroup.setVisible(
                (fragment.supportInfo.value.phoneState.value) && customerEmail != null && customerEmail.isNotEmpty()
            )
            fragment.viewBinding.fragmentHelpViewPagerPhoneGroup.setVisible(
                customerPhone.isNullOrEmpty().not()
            )

            // A null phone sets null text, so the previous country's number does not stay on the
            // button.
            fragment.viewBinding.fragmentHelpViewPagerPhoneBt.text = customerPhone
            // keep the underlined text set above when an email is present
            if (customerEmail == null) {
                fragment.viewBinding.fragmentHelpViewPagerCustomerServiceEmailValue.text = null
            }

        }
    }

    @get:JvmName("helpViewModel") private val viewModel: SettingsViewModel2 by viewModel()

    fun createViewModel() = viewModel

    override fun getViewModel() = viewModel

    override fun getViewBindingFactory(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentHelpViewPagerBinding =
        FragmentHelpViewPagerBinding::inflate

    private val sharedViewModel: FavoriteViewModel by activityViewModels()

    override fun getEmptyTitleId(): Int = R.string.support

    /**
     * Resolved lazily, with the fragment's context passed as a Koin parameter; bindCountrySupport
     * reads it first.
     */
    private val supportInfo: Lazy<CustomerServicesHolder> = inject { parametersOf(requireContext()) }

    override fun getHeaderType(): HeaderMode = HeaderMode.BackHeader

    override fun onViewBindingReady(
        savedInstanceState: Bundle?
    ) {

        viewModel.getCustomerService()
        // Observed with viewLifecycleOwner, so the contact views are rebound for each emitted
        // country only while this view exists.
        viewModel.countryCode.observe(viewLifecycleOwner) {
            bindCountrySupport(
                fragment = this,
                countryCode = it
            )
        }
        hideHeaderActions()
        // Local to this call, so a recreated view again ignores its first spinner callback.
        var isUserSelection = false
        //handle click for all buttons.
        viewBinding.fragmentHelpViewPagerPhoneBt.setSafeOnClickListener {
            viewModel.callCustomerService()
        }
        viewBinding.fragmentHelpViewPagerCustomerServiceEmailValue.setSafeOnClickListener {
            viewModel.emailCustomerService()
        }
        viewBinding.fragmentHelpViewPagerHeader.itemTitle.text = getString(R.string.fragment_settings_help_title)
        // Both the header button and the whole header container lead to the same back path.
        viewBinding.fragmentHelpViewPagerHeader.itemBtn.setSafeOnClickListener {
            onBackPressed()
        }
        viewBinding.fragmentHelpViewPagerHeader.container.setSafeOnClickListener {
            onBackPressed()
        }

        //form url
        viewBinding.fragmentHelpViewPagerCustomerServiceFormUrlValue.setSafeOnClickListener {
            viewModel.openFormUrl()
        }

        viewBinding.fragmentHelpViewPagerCountrySpinner.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // prevent initial auto select from default spinner
                    if (isUserSelection) {
                        // Passes the raw adapter position; postCountryCode maps it to a country.
                        viewModel.postCountryCode(position)
                    } else {
                        isUserSelection = true
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) = Unit
            }
    }

    /**
     * The toolbar home item takes the same back path as the header; other items go to the base
     * class.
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
     * Builds a multi-line support text from device information and adds a user-ID line first only
     * when userId is non-empty. Example: a null or "" userId gives three lines (OS version from
     * sdk, device type, app version), while a userId of "42" gives four lines with the user-ID
     * label on top. Lines are joined with "\n" and have no trailing newline.
     */
    fun buildCustomerServiceInfo(userId: String?, appInformation: AppInformation): String {
        val info = if (userId.isNullOrEmpty()) {
            "${
                getString(
                    R.string.dialog_customer_service_os_version_label,
                    appInformation.sdk.toString()
                )
            }\n${
                getString(
                    R.string.dialog_customer_service_device_type_label,
                    appInformation.deviceName
                )
            }\n${
                getString(
                    R.string.dialog_customer_service_app_version_label,
                    appInformation.appVersionName
                )
            }"
        } else {
            "${
                getString(
                    R.string.dialog_customer_service_user_id_label,
                    userId
                )
            }\n${
                getString(
                    R.string.dialog_customer_service_os_version_label,
                    appInformation.sdk.toString()
                )
            }\n${
                getString(
                    R.string.dialog_customer_service_device_type_label,
                    appInformation.deviceName
                )
            }\n${
                getString(
                    R.string.dialog_customer_service_app_version_label,
                    appInformation.appVersionName
                )
            }"
        }
        return info
    }

    /**
     * Sets pendingState on the activity-scoped FavoriteViewModel to null before leaving, so the
     * next screen that reads it sees null. navigateJustOnce then goes to
     * main_page_general_information.
     */
    fun onBackPressed() {
        sharedViewModel.pendingState = null
        findNavController().navigateJustOnce(R.id.main_page_general_information, null)

    }

}
