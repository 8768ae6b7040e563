package app.viewmodel

import app.domain.PaymentMean
import com.draririo.ev.msp.domain.models.product.ServiceProduct

class ProductLoad(private val viewModel: ServiceViewModel, private val request: PaymentMean, private val product: ServiceProduct, private val products: List<ServiceProduct>) {
    suspend fun run() {request.id.let { viewModel.setPaymentMeanToDefault.fetchUserItem(it) }
        .mapResults(ResultMapper(viewModel,product,products))
        .collect(PaymentMeanCollector(viewModel, 3));}
}
