/*
 * Converts the domain BACS mandate to its API model and submits it for a user, returning the raw
 * Retrofit response to ActivateMandate.
 */
package app.flows

import app.domain.BacsMandateInformation
import com.draririo.ev.msp.api.models.BacsMandateInformationModel
import com.draririo.ev.msp.api.models.MandateActivationDataModel
import retrofit2.Response

class SubmitBacsMandate(
    private val repository: AccountRepository,
    private val userId: String,
    private val mandate: BacsMandateInformation
) {
    suspend operator fun invoke(): Response<MandateActivationDataModel> {
        // Account number, sort code and return URL are passed by position, so this order must
        // match the model's constructor.
        val model = BacsMandateInformationModel(mandate.accountNumber, mandate.sortCode, mandate.returnUrl)
        return repository.api.submitBacsMandate(userId, model)
    }
}
