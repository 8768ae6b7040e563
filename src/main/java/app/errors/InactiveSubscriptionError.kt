// Written from its caller (app/viewmodel/StatusCollector: the user's contracts were loaded but none is active).
package app.errors

/** The user has no active subscription contract. */
object InactiveSubscriptionError : Exception("no active subscription")
