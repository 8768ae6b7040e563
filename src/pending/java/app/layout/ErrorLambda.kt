package app.layout

import app.util.AppendUtilsAlt
import kotlin.jvm.internal.Lambda

/** Lambda whose receiver is never available: every call ends in a [NullPointerException]. */
class ErrorLambda(arity: Int) : Lambda<Any?>(arity), Function1<Any?, Any?> {
    /**
     * The argument is handed to AppendUtilsAlt before the throw, so that call still runs on every
     * invocation.
     */
    override fun invoke(obj: Any?): Any? {
        AppendUtilsAlt.accept(obj)
        throw NullPointerException()
    }
}
