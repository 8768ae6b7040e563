/*
 * Builds a cold flow that submits the business contract under RecoveringInvoker and emits the
 * mapped validation email response.
 */
package app.flows

import com.draririo.ev.msp.api.models.terms.EmployerHostingValidationEmailResponseModel
import com.draririo.ev.msp.domain.models.CreateBusinessContract
import com.draririo.ev.msp.domain.models.EmployerHostingValidationEmailResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import unnamed.RecoveringInvoker

internal fun AccountRepository.validateEmployerHostingEmail(
    deviceInfo: String,
    pinCode: CreateBusinessContract
): Flow<EmployerHostingValidationEmailResponse> = flow {
    // deviceInfo is passed as the user id and pinCode as the request; the result is cast to a
    // nullable model, so the mapper may receive null.
    val model = RecoveringInvoker.runWithRecovery {
        submitBusinessContract(deviceInfo, pinCode)
    } as EmployerHostingValidationEmailResponseModel?
    emit(
            model.let {
                employerHostingValidationEmailResponseModelMapper.map(it)
            }
    )
}
