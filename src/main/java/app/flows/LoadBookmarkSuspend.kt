/*
 * Loads one bookmark by id by delegating straight to the repository's api.
 */
package app.flows

internal suspend fun AccountRepository.LoadBookmarkSuspend
(bookmarkId: String) =
    api.loadBookmark(bookmarkId)
