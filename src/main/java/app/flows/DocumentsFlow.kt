/*
 * Fetches document models for the key through RecoveringInvoker.runWithRecovery, maps each with
 * the repository mapper and emits all mapped items as one list.
 */
package app.flows

import com.draririo.ev.msp.api.models.document.DocumentModel
import kotlinx.coroutines.flow.FlowCollector
import unnamed.RecoveringInvoker

class DocumentsFlow(
    private val service: MessageRepository,
    private val key: String
) {
    suspend operator fun invoke(collector: FlowCollector<ArrayList<Any>>) {
        val result = ArrayList<Any>()
        val fetched = RecoveringInvoker.runWithRecovery {
            TokenFetch(service, key)
        } as Iterable<DocumentModel>
        fetched.forEach { model ->
            try {
                result.add(service.mapper.map(model))
            } catch (ex: NullPointerException) {
                service.logger.info(ex.message)
            }
        }
        collector.emit(result)
    }
}
