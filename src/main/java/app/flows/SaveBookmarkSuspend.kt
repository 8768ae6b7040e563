/*
 * Saves a bookmark model under the given id through the repository's api.
 */
package app.flows

import com.draririo.ev.msp.api.models.BookmarkModel

internal suspend fun AccountRepository.SaveBookmarkSuspend(
    bookmarkId: String, bookmark: BookmarkModel
) = api.saveBookmark(bookmarkId, bookmark)
