package app.ui

import c2.k0_2

/**
 * Draws the content of the drawing scope.
 */
object DrawContentLambda : (k0_2) -> Unit {
    override fun invoke(scope: k0_2) {
        // Content is drawn with nothing added.
        scope.b()
    }
}
