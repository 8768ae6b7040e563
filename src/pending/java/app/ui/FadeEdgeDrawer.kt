/*
 * Calls drawScope.b() first, then takes one of three paths: useAltPath takes a single call with
 * startOffset; otherwise, a value derived from startOffset that is below threshold takes a
 * bracketed branch inset by radius, and any other value takes a call with offsetX, offsetY and
 * colorFilter.
 */
package app.ui

import kotlin.jvm.internal.Lambda

// Draws the content first, then the brush over it.
class FadeEdgeDrawer(
    val useAltPath: Boolean,
    val brush: s1.k_2,
    val startOffset: Long,
    val threshold: Float,
    val radius: Float,
    val offsetX: Long,
    val offsetY: Long,
    val colorFilter: u1.l_2,
) : Lambda<Unit>(1), Function1<c2.k0_2, Unit> {

    override fun invoke(drawScope: c2.k0_2) {
        drawScope.b()
        if (useAltPath) {
            u1.f_2.e(drawScope, brush, 0L, 0L, startOffset, null, 246)
        } else {
            val isOffScreen = r1.b_2.b(startOffset)
            if (isOffScreen < threshold) {
                // Clip to the inset rect, draw, then restore the canvas and size.
                val left = radius
                val canvasScope = drawScope.w
                val width = r1.k_2.c(canvasScope.a())
                val inset = radius
                val bottom = r1.k_2.a(canvasScope.a()) - inset
                val drawContext = canvasScope.x
                val savedSize = drawContext.b.w.d
                drawContext.a().c()
                // The inset is radius on each edge: if r1.k_2.c yields 100, r1.k_2.a yields 60 and
                // radius is 8, this passes 8, 8, 92, 52.
                drawContext.a.a.a().h(left, left, width - inset, bottom, 0)
                u1.f_2.e(drawScope, brush, 0L, 0L, startOffset, null, 246)
                drawContext.a().j()
                // Puts back the value read before the bracketed calls, undoing any change they
                // made to it.
                drawContext.b.w.d = savedSize
            } else {
                u1.f_2.e(
                    drawScope, brush,
                    offsetX, offsetY,
                    androidx.compose.foundation.a_2.c(threshold, startOffset),
                    colorFilter, 208
                )
            }
        }
    }
}
