/*
 * Converts a domain business contract request into its API model and submits it for userId,
 * returning the raw Retrofit response.
 */
package app.flows

import com.draririo.ev.msp.domain.models.ProfessionalIdType
import com.draririo.ev.msp.api.models.ProfessionalIdTypeModel
import com.draririo.ev.msp.api.models.terms.CreateBusinessContractModel
import com.draririo.ev.msp.api.models.terms.EmployerHostingValidationEmailResponseModel
import com.draririo.ev.msp.api.models.terms.ProfessionalIdModel
import com.draririo.ev.msp.domain.models.CreateBusinessContract
import retrofit2.Response

internal suspend fun AccountRepository.submitBusinessContract(userId: String, request: CreateBusinessContract?): Response<EmployerHostingValidationEmailResponseModel> = api.submitBusinessContract(userId, CreateBusinessContractModel(request?.userId, ProfessionalIdModel(
    when (request?.professionalId?.type) {
        ProfessionalIdType.EMAIL -> ProfessionalIdTypeModel.EMAIL
        else -> null
    },
    request?.professionalId?.value
))
    )
