/*
 * Function object that can serve as a Compose placement block and branches on kind. The shared
 * companion instance is built with kind 1, so it takes the else branch.
 */
package app.layout

import androidx.compose.ui.layout.Placeable

internal class LayoutBlockLambda(
    private val kind: Int,
) : (Placeable.PlacementScope) -> Unit {

    override operator fun invoke(p1: Placeable.PlacementScope) {
        // Neither layout block places anything.
        when (kind) {
            0 -> {
            }

            else -> {
            }
        }
    }

    companion object {
        val instance = LayoutBlockLambda(kind = 1)
    }
}
