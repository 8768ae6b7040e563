/*
 * Reacts to help screen values by kind. Kind 0 takes LanguageState values and updates the
 * HelpFragment view: it fills and selects the country spinner, binds country support, composes the
 * support email, opens the website, or hides the country group. Any other kind takes the
 * redirection dialog's SealedUiEvent and opens the web form only for the primary button, and only
 * when the contact form feature is enabled.
 */
package app.settings.help

import android.content.Intent
import android.net.Uri
import android.widget.ArrayAdapter
import app.binding3.FragmentHelpViewPagerBinding
import app.ui.event.ClickEventPrimary
import app.ui.event.ContactEmail
import app.ui.event.CountryChanged
import app.ui.event.CountrySelected
import app.ui.event.LanguageState
import app.ui.event.OpenWebsite
import app.ui.event.SealedUiEvent
import app.ui.event.UpdateSupportedLanguage2
import app.ui2.AlertDialogBuilder
import com.draririo.ev.msp.fragments.settings.HelpFragment
import com.draririo.ev.msp.slms.R

/**
 * Kind 0 renders the help screen states; any other kind handles the answer of the web form redirection dialog.
 */
class HelpUiEventHandler(
    val fragment: HelpFragment,
    val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // A null value passes the safe cast and matches no branch, so it does nothing; a
                // value of any other type throws ClassCastException.
                val state = value as LanguageState?
                if (state is UpdateSupportedLanguage2) {
                    val v = state.countries
                    val arrayAdapter =
                        ArrayAdapter(
                            fragment.requireContext(),
                            android.R.layout.simple_spinner_item,
                            v.map { it },
                        )
                    arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                    val _binding = (fragment.viewBinding as FragmentHelpViewPagerBinding)
                    _binding.dropDownMenu.adapter = arrayAdapter
                    // When showDropDown is false the spinner stays in place but accepts no input.
                    _binding.dropDownMenu.isEnabled = state.showDropDown
                    // selectedIndex is a position in the countries list that was just given to the
                    // adapter.
                    _binding.dropDownMenu.setSelection(state.selectedIndex)
                    HelpFragment.bindCountrySupport(fragment, state.selectedCountry)
                    _binding.customerServiceTechnicalInformationValue.text =
                        fragment.buildCustomerServiceInfo(state.userId, state.appInformation)
                } else if (state is ContactEmail) {
                    val intent =
                        Intent(Intent.ACTION_SENDTO).apply {
                            // The recipient address is read from the email text shown on screen,
                            // not from the state.
                            data = Uri.parse("mailto:" + (fragment.viewBinding as FragmentHelpViewPagerBinding).customerServiceEmailValue.text)
                            putExtra(
                                Intent.EXTRA_TEXT,
                                fragment.buildCustomerServiceInfo(state.userId, state.appInformation),
                            )
                        }
                    val context = fragment.requireContext()
                    // Any Throwable from startActivity is caught instead of crashing, such as
                    // ActivityNotFoundException when no app handles mailto. In that case an error
                    // dialog is built and passed to d_2.v.
                    try {
                        context.startActivity(intent)
                    } catch (t: Throwable) {
                        com.bumptech.glide.d_2.v(
                            AlertDialogBuilder(context, R.style.AlertErrorDialogTheme)
                                .setTitle(R.string.generic_error_dialog_title)
                                .setMessage(R.string.dialog_customer_service_email_error_message)
                                .setPositiveButton(R.string.generic_error_dialog_ok_bt) { _, _ -> }
                                .create(),
                        )
                    }
                } else if (state is OpenWebsite) {
                    startActivity(
                        fragment,
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(fragment.getString(R.string.fragment_help_view_pager_website_url)),
                        ),
                    )
                } else if (state is CountryChanged) {
                    val group2 = (fragment.viewBinding as FragmentHelpViewPagerBinding).countryGroup
                    // A country change hides the country selection group, then rebinds support
                    // details for the new country and refreshes the technical information.
                    setVisible(group2, false)
                    HelpFragment.bindCountrySupport(fragment, state.country)
                    (fragment.viewBinding as FragmentHelpViewPagerBinding).customerServiceTechnicalInformationValue.text =
                        fragment.buildCustomerServiceInfo(state.userId, state.appInformation)
                } else if (state is CountrySelected) {
                    // A plain selection only rebinds support details and leaves the technical
                    // information text as it was.
                    HelpFragment.bindCountrySupport(fragment, state.country)
                }
            }
            else -> {
                // The cast throws if the value is null or is not a SealedUiEvent.
                val event = value as SealedUiEvent
                // Any event other than ClickEventPrimary does nothing.
                if (event == ClickEventPrimary) {
                    var url: String? = null
                    // url stays null unless the configuration enables the contact form, so with
                    // the feature off nothing is opened.
                    if (fragment.configuration.value.features.contactFormEnabled) {
                        url = "https://www.ev-network.example/contact"
                    }
                    if (url != null) {
                        fragment.openWebForm(url)
                    }
                }
            }
        }
    }
}
