/*
 * Edits the user's personal information: name, email and phone inputs report each change to the
 * view model, and the confirm, delete account and forgotten password buttons call matching view
 * model actions. A phone number sent back by another screen under ARG_NUMBER_PHONE_KEY reaches the
 * view model as a bundle. refreshForm underlines the forgotten password label and reloads the data
 * through launchIn; it runs both when the view is built and on each resume. Back sets the shared
 * favoriteState to the ACCOUNT page and returns to the personal information menu.
 */
package com.draririo.ev.msp.fragments.profile

import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.ViewGroup
import org.koin.androidx.viewmodel.ext.android.activityViewModel as activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import app.ui2.BaseFragment
import com.draririo.ev.msp.slms.R
import app.binding3.PersonalInformationBinding
import extensions.safeNavigate
import extensions.setSafeOnClickListener
import app.charging.uimodel.HeaderMode
import app.charging.uimodel.ProfileMenuItem as ProfilePage
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.viewmodel.FavoriteViewModel
import app.viewmodel.ProfileViewModel as PersonalInformationViewModel

class ProfileAccountPersonalInformationFragment : BaseFragment<PersonalInformationBinding, PersonalInformationViewModel>() {

    private val sharedViewModel: FavoriteViewModel by activityViewModels()

    /**
     * The JVM getter is renamed because a property named viewModel would otherwise compile to
     * getViewModel(), clashing with the override below.
     */
    @get:JvmName("personalInformationViewModel") val viewModel: PersonalInformationViewModel by viewModel()
    var headerMode: HeaderMode = HeaderMode.BackHeader
    override fun getViewBindingFactory(): (LayoutInflater, ViewGroup?, Boolean) -> PersonalInformationBinding = PersonalInformationBinding::inflate
    override fun getEmptyTitleId(): Int = R.string.fragment_profile_account_account_title

    override fun getViewModel(): PersonalInformationViewModel = viewModel
    override fun getHeaderType(): HeaderMode = headerMode
    override fun setHeaderType(headerType: HeaderMode) { headerMode = headerType }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate so it lives with the fragment rather than its view; the sender
        // must use the same key, and the result is delivered once this fragment is at least
        // started.
        setFragmentResultListener("ARG_NUMBER_PHONE_KEY") { _, bundle ->
            viewModel.onPhoneNumberResult(bundle)
        }
    }

    override fun onViewBindingReady(savedInstanceState: Bundle?) {

        getBinding().nameInput.setListener { value -> viewModel.onNameChanged(value) }
        getBinding().emailInput.setListener { value -> viewModel.onEmailChanged(value) }
        getBinding().phoneInput.setListener { countryCode, phoneNumber -> viewModel.onPhoneChanged(countryCode, phoneNumber) }

        getBinding().fragmentProfileAccountPersonalConfirmBt.setSafeOnClickListener {
            viewModel.onConfirmClicked()
        }
        getBinding().fragmentProfileAccountDeleteBt.setSafeOnClickListener {
            viewModel.onDeleteAccountClicked()
        }
        getBinding().fragmentProfileAccountPersonalForgottenPasswordButton.setSafeOnClickListener {
            viewModel.onForgottenPasswordClicked()
        }

        viewModel.paymentMeanEvents.observe(viewLifecycleOwner) { event -> handleUiEvent(event) }

        refreshForm()
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {  // Handle the back button press
            navigateBack()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }



    fun refreshForm(){
        // Underlines the forgotten password label, then reloads the personal information
        val text = getBinding().fragmentProfileAccountPersonalForgottenPasswordButton.text
        val string = SpannableString(text)
        // Covers the whole label; for a 16-character label the span runs from 0 to 16.
        string.setSpan(UnderlineSpan(), 0, text.length, 0)
        getBinding().fragmentProfileAccountPersonalForgottenPasswordButton.text = string
        viewModel.launchIn()
    }
    override fun onResume() {
        super.onResume()
        // Reruns the underline and the reload, so the data is loaded again on every return to this
        // screen.
        refreshForm()
    }


    override fun navigateBack() {
        // The menu screen reopens a remembered page only when its category is ACCOUNT, so the
        // value set here decides whether it forwards again.
        sharedViewModel.favoriteState = ProfilePage.ACCOUNT
        findNavController().safeNavigate(R.id.profileAccountPersonalInformationMenuFragment, null)
    }

}
