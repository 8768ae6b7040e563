// Written from its caller (app/account/RetryPredicateFunction: a flow retry goes on past three attempts while the error is a RetryableException).
package errors

/** An error that says "try again": a retry predicate keeps retrying while it sees one. */
open class RetryableException(message: String? = null) : Exception(message)
