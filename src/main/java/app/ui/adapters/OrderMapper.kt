// Written from its caller (PaymentMeanSelectionAdapter): the row click (kind 0) and the root-layout click (kind 1) both report the row's type.
package app.ui.adapters

import com.draririo.ev.msp.domain.models.PaymentMeanType

class OrderMapper(val adapter: PaymentMeanSelectionAdapter, val type: PaymentMeanType, val position: Int, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        // Reports the type and position captured when the mapper was created, not values read
        // again at click time.
        adapter.listener.onPaymentMeanSelected(type, position)
        // Returns Unit so the call matches the () -> Any? signature.
        return Unit
    }
}
