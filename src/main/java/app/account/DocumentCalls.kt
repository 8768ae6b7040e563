// Written from its callers (DocumentUseCase.getDocument(url): documentsRepository.fetchDocument(url) on app.sync.DocumentsRepository, an
// R8-emptied holder of the billing remote source app/flows/MessageRepository): one billing document as app/flows/TokenFlow fetches it
// (GET account/{accountId}/billing-document[/{vendorId}]/{documentId}). The document's address is "accountId/documentId" or
// "accountId/documentId/vendorId".
package app.account

import app.flows.TokenFlow
import app.result.Failure
import app.result.Result
import app.result.Success
import app.sync.DocumentsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/** Success(the document's content), or Failure when the address is not of that form or the call fails. */
fun DocumentsRepository.fetchDocument(url: String): Flow<Result<String>> {
    // Leading and trailing slashes are trimmed before splitting, so "/acc1/doc9/" gives the two
    // parts acc1 and doc9. An empty inner segment, as in "acc1//doc9", stays as an empty part and
    // still counts toward the size.
    val parts = url.trim('/').split('/')
    return flow<String> {
        // The check runs inside the flow builder, so a bad address throws only when the flow is
        // collected. The catch below then turns it into a Failure, and fetchDocument itself never
        // throws for it.
        require(parts.size in 2..3) { "not a document address: $url" }
        // getOrNull(2) gives null for a two-part address, so "acc1/doc9" reaches TokenFlow with a
        // null last argument, and "acc1/doc9/v3" with v3.
        TokenFlow(parts[0], documentsRemoteDataSource, parts[1], parts.getOrNull(2))
    }.map<String, Result<String>> { Success(it) }.catch { emit(Failure(null, it)) }
}

/** The billing documents of the account [accountId] (the invoices list: GET account/{accountId}/billing-documents, app/flows/DocumentsFlow):
 *  Success(list of app.documents.InvoiceItem, documents without an id left out), or Failure when the call fails. */
@Suppress("UNCHECKED_CAST")
fun DocumentsRepository.fetchInvoices(accountId: String): Flow<Result<List<app.documents.InvoiceItem>>> =
    flow<ArrayList<Any>> { app.flows.DocumentsFlow(documentsRemoteDataSource, accountId)(this) }
        .map<ArrayList<Any>, Result<List<app.documents.InvoiceItem>>> { Success(it as List<app.documents.InvoiceItem>) }
        .catch { emit(Failure(null, it)) }
