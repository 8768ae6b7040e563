// Written from its caller (ProfileAccountPersonalInformationFragment, a version of the screen whose view model,
// PersonalInformationViewModel, exists nowhere): its calls, on the screen's view model in the build, app.viewmodel.ProfileViewModel
// (Koin: SessionManager, UpdateUser, SaveUserCacheUseCase, the reset e-mail use case), plus getBinding() and
// handleUiEvent. The screen has one name input: the family name (UserIdentity.lastName).
package com.draririo.ev.msp.fragments.profile

import android.os.Bundle
import android.text.Editable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.binding.CountrySelectionHandler
import app.binding3.PersonalInformationBinding
import app.event.EnabledState
import app.main.ErrorMessageMapper
import app.result.Failure
import app.result.Success
import app.sync.PlatformEmailRequest
import app.sync.UserAccountRepositoryImpl as TotalPaymentRepository
import app.ui.event.DisplayUserInfo
import app.ui.event.LastNameError
import app.ui.event.ModificationSuccess
import app.ui.event.PasswordResetSuccess
import app.ui.event.PersonalInfoError
import app.ui.event.PhoneCountrySelected
import app.ui.event.PhoneNumberError
import app.ui.event.ResetEnableState
import app.viewmodel.ProfileViewModel
import app.domain.CountryCallingCode
import com.draririo.ev.msp.domain.models.account.User
import com.draririo.ev.msp.domain.models.account.UserContact
import com.draririo.ev.msp.domain.models.account.UserIdentity
import com.draririo.ev.msp.slms.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Exposes the fragment's viewBinding under the name handleUiEvent calls.
 */
fun ProfileAccountPersonalInformationFragment.getBinding(): PersonalInformationBinding = viewBinding

/**
 * All of this screen's events share the enabledState live data: names, errors, success notices and
 * navigation. The cast lets it carry any of them, so handleUiEvent has to tell them apart by type.
 */
@Suppress("UNCHECKED_CAST")
val ProfileViewModel.paymentMeanEvents: MutableLiveData<Any?> get() = enabledState as MutableLiveData<Any?>

/**
 * This copies the identity with only lastName replaced. The values are passed by position, so a
 * change in UserIdentity's constructor order would silently put them in the wrong fields.
 */
private fun UserIdentity.withLastName(name: String?) =
    UserIdentity(countryOfResidence, firstName, name, accountType, companyName, vatNumber, taxiLicenseNumber, expiryDate)

/** Loads the signed-in user and shows it (the phone's country from the dial codes' list). */
fun ProfileViewModel.launchIn() {
    viewModelScope.launch {
        accountUseCase.loadSession().collect { result ->
            if (result is Success<*>) {
                val user = result.value as User
                currentUser = user
                // An account without identity data keeps the form's current identity instead of
                // clearing it.
                userIdentity = user.identity ?: userIdentity
                // Cleared so that the e-mail just loaded counts as unchanged.
                editedEmail = null
                val phone = user.contact?.telephoneNumber
                // collect suspends until the country-code flow completes, and keeps the last list
                // it emitted; items that are not lists are ignored, so codes stays empty if none
                // arrive. The session's handling waits for this.
                val countries = (fetchCountryCodeUseCase.fetchCountryCodes() as Flow<*>)
                var codes: List<*> = emptyList<Any>()
                countries.collect { codes = it as? List<*> ?: codes }
                // The longest matching dial code wins: if both "+1" and "+1684" start the number,
                // "+1684" is chosen. A missing phone matches nothing and gives a null country.
                val country = codes.filterIsInstance<CountryCallingCode>()
                    .filter { phone != null && it.dialCode != null && phone.startsWith(it.dialCode) }.maxByOrNull { it.dialCode.length }
                paymentMeanEvents.value = DisplayUserInfo(user.identity?.firstName, user.identity?.lastName, phone, country,
                    user.deletionRequested, user.contact?.email ?: user.login)
                // Runs last, once currentUser and userIdentity hold the loaded values.
                checkChanges()
            } else if (result is Failure) {
                paymentMeanEvents.value = PersonalInfoError(ErrorMessageMapper.toMessageResId(result.error))
            }
        }
    }
}

fun ProfileViewModel.onNameChanged(value: Any?) {
    // The field's Editable becomes a String, or null when the field gives none. Only the last name
    // changes.
    userIdentity = userIdentity.withLastName((value as Editable?)?.toString())
    checkChanges()
}

fun ProfileViewModel.onEmailChanged(value: Any?) {
    editedEmail = (value as Editable?)?.toString()
    // checkChanges compares names and phone only: a changed e-mail enables saving itself.
    if (editedEmail != null && editedEmail != (currentUser?.contact?.email ?: currentUser?.login)) paymentMeanEvents.value = EnabledState(true) else checkChanges()
}

fun ProfileViewModel.onPhoneChanged(countryCode: String, phoneNumber: String?) {
    // An empty number is stored as null, so onConfirmClicked treats a cleared field as having no
    // number.
    userIdentityForm = kotlin.Pair(countryCode, phoneNumber?.takeIf { it.isNotEmpty() })
    checkChanges()
}

fun ProfileViewModel.onPhoneNumberResult(bundle: Bundle) {
    paymentMeanEvents.value = PhoneCountrySelected(bundle)
}

/** A name and, when the account had one, a phone are required; then identity and contact are saved. */
fun ProfileViewModel.onConfirmClicked() {
    val user = currentUser
    // The last name is required only if the account already had one. A blank input passes when the
    // stored name is empty, but gives LastNameError when a name was stored.
    if (userIdentity.lastName.isNullOrBlank() && !user?.identity?.lastName.isNullOrEmpty()) {
        paymentMeanEvents.value = LastNameError
        return
    }
    val (dialCode, number) = userIdentityForm
    // The same rule holds for the phone: a number may be left empty only if the account had none.
    if (number == null && !user?.contact?.telephoneNumber.isNullOrEmpty()) {
        paymentMeanEvents.value = PhoneNumberError
        return
    }
    // The dial code and number are joined with no separator, for example "+33" and "612345678"
    // give "+33612345678". With no typed number, the stored one is sent again.
    val phone = if (number != null) "$dialCode$number" else user?.contact?.telephoneNumber
    viewModelScope.launch {
        updateUserUseCase.updateUser(identity = userIdentity, contact = UserContact(editedEmail, phone)).collect { result ->
            if (result is Success<*>) {
                val saved = result.value as User
                currentUser = saved
                // The cache stores the user the server returned, not the local form.
                saveUserCacheUseCase.save(saved)
                editedEmail = null
                paymentMeanEvents.value = ModificationSuccess
                checkChanges()
            } else if (result is Failure) {
                paymentMeanEvents.value = PersonalInfoError(ErrorMessageMapper.toMessageResId(result.error))
            }
        }
    }
}

fun ProfileViewModel.onDeleteAccountClicked() {
    // The event opens the deletion screen; handleUiEvent navigates on it.
    paymentMeanEvents.value = ResetEnableState.INSTANCE
}

/** Sends the reset-password e-mail to the account's address (the forgotten-password request). */
@Suppress("UNCHECKED_CAST")
fun ProfileViewModel.onForgottenPasswordClicked() {
    // Without an e-mail or a login, nothing is sent.
    val email = currentUser?.contact?.email ?: currentUser?.login ?: return
    viewModelScope.launch {
        // The request object is called as a suspend function with null, and its result is taken as
        // a Flow. Building it happens on the IO dispatcher, and collecting runs back in the
        // launch's context. Either true or a Success counts as sent; anything else shows the
        // failure's message, built from a null error when the item is no Failure.
        withContext(Dispatchers.IO) {
            (PlatformEmailRequest(sendResetPasswordEmailUseCase.repository as TotalPaymentRepository, email, "ANDROID", null)
                as suspend (Any?) -> Any?)(null) as Flow<Any?>
        }.collect { sent ->
            paymentMeanEvents.value = if (sent == true || sent is Success<*>) PasswordResetSuccess
            else PersonalInfoError(ErrorMessageMapper.toMessageResId((sent as? Failure)?.error))
        }
    }
}

/** What the screen shows for each event of its view model. */
fun ProfileAccountPersonalInformationFragment.handleUiEvent(event: Any?) {
    // The binding is fetched once for each event.
    val binding = getBinding()
    when (event) {
        is EnabledState -> binding.fragmentProfileAccountPersonalConfirmBt.isEnabled = event.enabled
        is DisplayUserInfo -> {
            binding.nameInput.setInputValue(event.lname)
            binding.emailInput.setInputValue(event.email)
            binding.phoneInput.setPhoneDetails(event.phone, event.defaultCountry as CountryCallingCode?)
            // A deletion already requested: no delete button.
            binding.fragmentProfileAccountDeleteBt.visibility = if (event.message) android.view.View.GONE else android.view.View.VISIBLE
        }
        is LastNameError -> binding.nameInput.showError()
        is PhoneNumberError -> binding.phoneInput.showError(binding.phoneInput.errorMessage)
        is PhoneCountrySelected -> {
            // Kind 1 of the handler applies the picked country from the bundle to the phone input.
            CountrySelectionHandler(this, 1).invoke(null, event.result)
            // The handler sets the country without telling the input's listener: the form takes the new dial code here.
            viewModel.onPhoneChanged(binding.phoneInput.dialCodeView.text.toString(), binding.phoneInput.numberView.text?.toString())
        }
        is ModificationSuccess -> showErrorMessage(getString(R.string.fragment_modification_success))
        is PasswordResetSuccess -> showErrorMessage(getString(R.string.dialog_reset_password_message_success))
        is PersonalInfoError -> showMessage(event.messageId)
        is ResetEnableState -> findNavController().navigate(R.id.deletionFragment)
    }
}
