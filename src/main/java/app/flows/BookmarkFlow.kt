/*
 * Saves a bookmark for the given account id under the device key, then emits one Boolean from
 * RecoveringInvoker.isNoContent for that call.
 */
package app.flows

import com.draririo.ev.msp.api.models.BookmarkModel
import kotlinx.coroutines.flow.FlowCollector
import unnamed.RecoveringInvoker

internal suspend fun BookmarkFlow(result: FlowCollector<Boolean>, accountId: String, deviceKey: String, repository: AccountRepository) {
    result.emit(RecoveringInvoker.isNoContent { repository.api.saveBookmark(deviceKey,
        BookmarkModel(
            locationId = accountId
        )
    ) })
}
