/*
 * Builds the contact from the form's country code and phone, and sends it with the current
 * identity to updateUser. Each result posts either the updated user or the personal-data error
 * with the error's message.
 */
package app.viewmodel

import com.draririo.ev.msp.domain.models.account.UserContact
import com.draririo.ev.msp.slms.R

class ContactLoad(private val owner: ProfileViewModel) {

    suspend fun run() {

        val (countryCode, phone) = owner.userIdentityForm

        // Example: country code "+1" and phone "5550100" give "+15550100". A null phone gives a
        // null number, whatever the code.
        val phoneNumber = if (phone != null) {
            "$countryCode$phone"
        } else {
            null
        }

        val contact = UserContact(null, phoneNumber)

        owner.updateUserUseCase.updateUser(owner.userIdentity, contact).collect { result ->
            result.handle({ updatedUser ->
                owner.state.postValue(PostUserDataChange(updatedUser))
            }, { error ->
                owner.state.postValue(
                    PrePostError(
                        R.string.fragment_profile_personal_data_general_error,
                        error.message
                    )
                )
            })
        }
    }
}
