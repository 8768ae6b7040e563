// Written from its callers (MandateRedirectFlow, PasswordUpdateFlow, PaymentFlow, VoucherCheckFlow, ValidateEmployerHostingEmail,
// EmployerHostingFlow): the
// mapping members these flows call on mapper classes of the first commit that declare none.
package app.flows

import app.domain.MandateActivationData
import app.domain.PasswordPayload
import app.domain.VoucherCheck
import app.mapper.Builder
import app.mapper.EmployerHostingValidationEmailResponseModelMapper
import app.mapper.EngineMetrics
import app.mapper.FeedStore
import app.mapper.FileStore
import app.mapper.TransactionStatusModelStringMapper
import com.draririo.ev.msp.api.models.MandateActivationDataModel
import com.draririo.ev.msp.api.models.PasswordPayloadModel
import com.draririo.ev.msp.api.models.VoucherCheckModel
import com.draririo.ev.msp.api.models.terms.BusinessValidationEmailModel
import com.draririo.ev.msp.api.models.terms.EmployerHostingValidationEmailResponseModel
import com.draririo.ev.msp.domain.models.BusinessValidationEmail
import com.draririo.ev.msp.domain.models.EmployerHostingValidationEmailResponse
import com.draririo.ev.msp.domain.models.ProfessionalIdType
import com.draririo.ev.msp.domain.models.ValidationEmailStatus

/** Mandate activation answer to its domain form. */
internal infix fun FeedStore.map(model: MandateActivationDataModel?) = MandateActivationData(model?.redirectUrl)

/** New password to the request body. */
internal fun FileStore.map(payload: PasswordPayload) = PasswordPayloadModel(payload.newPassword)

/** Status filters as the one `status` query value: names (enum constants by name, anything else by toString) joined with commas. */
internal fun TransactionStatusModelStringMapper.reverseTransform(statuses: List<*>) =
    statuses.joinToString(",") { status -> (status as? Enum<*>)?.name ?: status.toString() }

/** Voucher to check, as the request body. */
internal fun EngineMetrics.reverse(voucher: VoucherCheck) = VoucherCheckModel(voucher.productKey, voucher.voucherId, voucher.isCodeValid)

/** Voucher check answer; an answer without isCodeValid counts as an invalid code. */
internal fun EngineMetrics.map(model: VoucherCheckModel) = VoucherCheck(
    model.productKey ?: throw NullPointerException("productKey should not be null"),
    model.voucherId ?: throw NullPointerException("voucherId should not be null"),
    model.isCodeValid == true,
)

/** Employer-hosting validation answer; a missing answer or field stays null. */
internal fun EmployerHostingValidationEmailResponseModelMapper.map(model: EmployerHostingValidationEmailResponseModel?) =
    EmployerHostingValidationEmailResponse(
        model?.status?.let { ValidationEmailStatus.valueOf(it.name) },
        model?.professionalId?.let { ProfessionalIdType.valueOf(it.name) },
        model?.subscriptionContractId,
    )

/** E-mail validation of a business contract, as the request body; none gives no body. */
internal fun Builder.reverse(email: BusinessValidationEmail?) = email?.let {
    // Runs only for a non-null email. The four values are passed by position, in the order
    // professionnalIdValue, userId, subscriptionContractId, verifiationCode, so this order must
    // match the constructor of BusinessValidationEmailModel. If two of its parameters share a
    // type, a swap would still compile but send each value under the wrong field.
    BusinessValidationEmailModel(it.professionnalIdValue, it.userId, it.subscriptionContractId, it.verifiationCode)
}
