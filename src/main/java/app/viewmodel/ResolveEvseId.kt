/*
 * Turns a scanned charging-point link into a lookup. It shows the loading overlay, parses the
 * link, and then either refreshes through the operator link handler or looks up an id taken from
 * the query string. Every outcome, including a parse failure, reaches the same StateCollector.
 */
package app.viewmodel

import app.error.ErrorCode
import app.result.Failure
import app.sync.EmiLookup
import app.sync.RefreshLocale
import app.ui.event.DisplayLoadingOverlay
import app.ui.state.StateCollector
import java.net.URI
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.flowOf

class ResolveEvseId(private val viewModel: FetchEvseViewModel, private val url: String) {
    suspend fun run() {
        viewModel.events.setValue(DisplayLoadingOverlay(true))
        val repository = viewModel.fetchEvse.repository
        val uri = runCatching { URI(url.replace("http://", "https://")) }.getOrElse {
            flowOf(Failure(null, ErrorCode.UNKNOWN)).collect(StateCollector(27, viewModel))
            return
        }
        val fullHost = runCatching { uri.host }.getOrNull() ?: uri.path.takeIf { uri.rawAuthority == null }
        val segments = runCatching { fullHost!!.split(".", limit = 2) }.getOrNull() ?: emptyList()
        // drop the first label so that any subdomain of the operator's domain matches
        val domain = if (segments.size == 2) segments[1] else fullHost.orEmpty()
        val source = if (domain == "operator.example") {
            withContext(Dispatchers.IO) { RefreshLocale(repository, url) }
        } else {
            // The sequence is lazy, so emi3 is read only when no evseId value is found. For
            // evseId=ABC the split yields [evseId, ABC] and ABC is used. If neither parameter is
            // present, the result is a single UNKNOWN failure.
            listOf("evseId", "emi3")
                .asSequence()
                .mapNotNull { param ->
                    val query = uri.query
                    runCatching { query!!.split("&") }.getOrNull()
                        ?.firstOrNull { it.startsWith(param) }
                        ?.split("=")
                        ?.takeUnless { it.size < 2 }
                        ?.get(1) }
                .firstOrNull()
                ?.let { emi3Id -> withContext(Dispatchers.IO) { EmiLookup(repository, emi3Id) } }
                ?: flowOf(Failure(null, ErrorCode.UNKNOWN))
        }
        source.collect(StateCollector(27, viewModel))
    }

}
