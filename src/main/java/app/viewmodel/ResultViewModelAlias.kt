// Written from its callers: ResultViewModel (StateResultCollector, FetchCollector2) is the first commit's name for the
// reset-password view model that ResetPasswordFragment calls UserCacheViewModel (token, fetchUserCache, state); one class, two names.
package app.viewmodel

/**
 * A second name for UserCacheViewModel: both names denote one class, so any change to it reaches
 * code using either name.
 */
typealias ResultViewModel = UserCacheViewModel
