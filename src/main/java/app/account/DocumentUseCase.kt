/*
 * Fetches a document by URL and maps each result to its data, or to null when the result is not a
 * Success.
 */
package app.account

import app.sync.DocumentsRepository
import app.result.Success
import kotlinx.coroutines.flow.map

class DocumentUseCase(
    val documentsRepository: DocumentsRepository,
) {

    suspend fun getDocument(url: String) =
        documentsRepository.fetchDocument(url).map { result -> (result as? Success)?.data }
}
