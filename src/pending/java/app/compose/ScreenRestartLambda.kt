/*
 * Restart callback that, when invoked with a RenderContext and an int, calls ThemeProvider again
 * with the captured flags and content, passing changedFlags with its lowest bit set before
 * ChangedFlags.update.
 */
package app.compose

import composition.RenderContext
import recompose.ChangedFlags

// Re-invokes the screen content with the captured arguments and updated change flags.
internal class ScreenRestartLambda(
    private val firstFlag: Boolean,
    private val secondFlag: Boolean,
    private val content: Function2<RenderContext, Int, Unit>,
    private val changedFlags: Int,
    private val changedFlagsTwo: Int
) : Function2<Any?, Any?, Unit> {

    override fun invoke(p1: Any?, p2: Any?) {
        val context = p1 as RenderContext
        (p2 as Number).toInt()
        ThemeProvider(
            firstFlag, secondFlag, content, context,
            ChangedFlags.update(changedFlags or 1),
            changedFlagsTwo
        )
    }
}
