// Written from its caller (AddressAutoCompletionFragment.Companion): the fragment's companion; no caller uses a member of it.
package app.ui3

/**
 * Empty class with no members, so it neither holds nor reads any state.
 */
class AddressAutoCompletionCompanion
