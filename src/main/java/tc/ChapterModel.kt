// Written from its callers (app/account/NavigationTracker reads chapter of what ChapterModelMapper.map(authAction) gives): the analytics
// chapter of a navigation event.
package tc

/**
 * Wraps one chapter string, exposed to Java as a plain field through JvmField.
 */
class ChapterModel(@JvmField val chapter: String)
