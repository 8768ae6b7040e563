/*
 * Converts the domain voucher to its API model, sends it to checkVoucher through
 * RecoveringInvoker.runWithRecovery, then maps the reply back to a VoucherCheck and emits it once.
 */
package app.flows

import app.domain.VoucherCheck
import com.draririo.ev.msp.api.models.VoucherCheckModel
import kotlinx.coroutines.flow.FlowCollector
import unnamed.RecoveringInvoker

class VoucherCheckFlow(
    private val service: OrderRepository,
    private val voucher: VoucherCheck
) {
    suspend operator fun invoke(collector: FlowCollector<VoucherCheck>) {
        val model = RecoveringInvoker.runWithRecovery {
            service.api.checkVoucher(
                (service.voucherCheckModelMapper::reverse)(voucher)
            )
        } as VoucherCheckModel
        collector.emit(
            model.run {
                // The same mapper works both ways: reverse builds the request and map reads the
                // response.
                service.voucherCheckModelMapper.map(this)
            }
        )
    }
}
