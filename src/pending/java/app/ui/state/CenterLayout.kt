/*
 * Centers a placeable inside a fixed width and height during the placement step. The offsets are
 * halved differences, rounded to whole pixels.
 */
package app.ui.state

import androidx.compose.ui.layout.Placeable
import kotlin.jvm.internal.Lambda
import kotlin.math.roundToInt

/** Places the placeable centered inside the given width and height. */
class CenterLayout(
    @JvmField val layoutWidth: Int,
    @JvmField val placeable: Placeable,
    @JvmField val layoutHeight: Int,
) : Lambda<Unit>(1), (Placeable.PlacementScope) -> Unit {

    override fun invoke(scope: Placeable.PlacementScope) {
        val placeable = placeable
        val width = placeable.width
        // For example, a width of 100 and a placeable width of 41 give 59 / 2.0 = 29.5, which
        // rounds to 30.
        val offsetX = ((layoutWidth - width) / 2.0f).roundToInt()
        val height = placeable.height
        with(scope) {
            // place uses the offsets as given and does not mirror them for right-to-left layouts.
            placeable.place(offsetX, ((layoutHeight - height) / 2.0f).roundToInt())
        }
    }
}
