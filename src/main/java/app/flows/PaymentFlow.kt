/*
 * Requests one page of transactions for the key with the given page, size and optional status
 * filters, and returns the Retrofit Response unchanged.
 */
package app.flows

import com.draririo.ev.msp.api.models.TransactionHistoryModel
import retrofit2.Response

class PaymentFlow(
    private val repository: AccountRepository,
    private val key: String,
    private val page: Int,
    private val size: Int,
    private val filters: List<Any>?
) {
    suspend operator fun invoke(): Response<List<TransactionHistoryModel>> {
        // Filters are sent as a single joined string, or omitted when absent
        val filterString = filters?.let {
            repository.transactionStatusModelStringMapper.reverseTransform(it)
        }
        // The Response isn't unwrapped here, so callers must check its status and body themselves.
        return repository.api.fetchTransactions(key, page, size, filterString)
    }
}
