// Written from its callers (app/di4 builds it from the pre-auth status mapper and OrderStatusMapper, as ErrorMapper;
// OrderRepository holds it as preAuthResponseModelMapper; app/flows/PreAuthStatusLoader calls toDomain on the answer).
package preauth

import app.mapper.OrderStatusMapper
import app.mapper.preauth.PreAuthStatusMapper
import app.preauth.PreAuthStatus
import com.draririo.ev.msp.api.models.preauth.PreAuthPaymentResponseModel

/** Maps the pre-authorisation answer to PreAuthStatus; absent statuses stay null. */
class EventSource(
    val preAuthStatusMapper: PreAuthStatusMapper,
    val orderStatusMapper: OrderStatusMapper,
) {
    /**
     * Each status is mapped only when present, and the two mappings are independent. An answer
     * with only an order status, for example, gives a null payment status and a mapped order
     * status.
     */
    fun toDomain(model: PreAuthPaymentResponseModel): PreAuthStatus = PreAuthStatus(
        model.paymentStatus?.let { PreAuthStatusMapper.toPaymentStatus(it) },
        model.status?.let { OrderStatusMapper.toDomain(it) },
    )
}
