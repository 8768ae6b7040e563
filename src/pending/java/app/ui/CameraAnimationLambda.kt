package app.ui

/**
 * Stores the center of the pointer input area on the node, then runs the node's press handling.
 */
class CameraAnimationLambda(val cameraController: PressableNode) : suspend (y1.u_2) -> Unit {
    override suspend fun invoke(scope: y1.u_2) {
        val node = cameraController as PressablePointerNode
        val size = (scope as y1.d0_2).V
        // Size is two 32-bit ints packed into a Long, width high and height low; a 100x40 area
        // gives a center of 50,20.
        val halfSize = rb.l_2.a(
            (size shr 32).toInt() / 2,
            (size and 0xffff_ffff).toInt() / 2,
        )
        val center = xg.y_2.a(
            (halfSize shr 32).toInt(),
            (halfSize and 0xffff_ffff).toInt(),
        )
        // The center has to be stored before press handling starts, so handlers can read it.
        node.U.c = center
        val pressHandler = PressHandler(node, null)
        val tapCallback = androidx.compose.foundation.b_2(1, node)
        val pressScope = q0.e_2(scope)
        bd.b_2.z(q0.o_2(scope, pressHandler, tapCallback, pressScope, null))
    }
}
