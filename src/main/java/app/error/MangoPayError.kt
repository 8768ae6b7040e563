// Written from its caller (app/account/MangoPayStatusFunction: Failure(null, MangoPayError.INSTANCE) when a MangoPay order ends in neither FINISHING nor COMPLETE).
package app.error

/** A MangoPay payment whose order did not reach FINISHING or COMPLETE. */
object MangoPayError : Throwable("MANGOPAY_ERROR")
