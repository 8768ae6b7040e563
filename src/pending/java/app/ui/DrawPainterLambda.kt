package app.ui

import c2.k0_2

/**
 * Draws the content, then draws with the captured parameters over it.
 */
class DrawPainterLambda(
    val painter: s1.k_2,
    val offset: Long,
    val size: Long,
    val colorFilterParams: u1.e_2,
) : (k0_2) -> Unit {

    override fun invoke(scope: k0_2) {
        // The content goes underneath, so the painter draws on top of it.
        scope.b()
        u1.f_2.c(scope, painter, offset, size, 0f, colorFilterParams, 104)
    }
}
