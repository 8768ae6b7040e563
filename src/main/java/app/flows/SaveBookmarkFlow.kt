/*
 * Saves a bookmark in a cold flow that emits one Boolean, produced by
 * RecoveringInvoker.isNoContent around SaveBookmarkSuspend.
 */
package app.flows

import com.draririo.ev.msp.api.models.BookmarkModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import unnamed.RecoveringInvoker

internal fun AccountRepository.SaveBookmarkFlow(
    bookmarkPayload: String, bookmarkId: String
): Flow<Boolean> = flow {
    // The raw payload string is wrapped in a BookmarkModel before saving.
    val bookmark = BookmarkModel(bookmarkPayload)
    emit(
        RecoveringInvoker.isNoContent {
            this@SaveBookmarkFlow.SaveBookmarkSuspend(bookmarkId, bookmark)
        }
    )
}
