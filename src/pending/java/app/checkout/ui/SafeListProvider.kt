package app.checkout.ui

import javax.net.ssl.SSLPeerUnverifiedException
import kotlin.jvm.internal.Lambda

class SafeListProvider(
    val source: Function0<Any?>,
    val kind: Int,
) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Kind 0 passes the source result through untouched; any other kind expects a List and
     * swallows only peer verification failures.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> source.invoke()
        // Falls back to an empty list when the peer cannot be verified
        else -> try {
            source.invoke() as List<*>
        } catch (e: SSLPeerUnverifiedException) {
            emptyList<Any>()
        }
    }
}
