/*
 * Emits the formatBase64 content of the terms reference fetched for the locale, id and version.
 */
package app.flows

import kotlinx.coroutines.flow.FlowCollector
import unnamed.RecoveringInvoker

internal suspend fun TermsLoad(result: FlowCollector<String>, repository: TermsRepository, termsId: String, locale: String, version: String) {
    // When formatBase64 is null, the warning is logged and an empty string is emitted instead; the
    // also block runs only in that case.
    result.emit(
        RecoveringInvoker.runWithRecovery {
            repository.api.fetchTermsReference(
                locale,
                termsId,
                version
            )
        }.formatBase64 ?: "".also { repository.logger.warn("Terms {} {} have no base64 content", termsId, version) }
    )
}
