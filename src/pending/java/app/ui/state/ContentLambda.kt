/*
 * Restarts the app theme with the colors, shapes, typography and content it was created with.
 */
package app.ui.state

import androidx.compose.runtime.Composer
import app.ui.runtime.ChangedFlags
import kotlin.jvm.internal.Lambda

class ContentLambda(
    @JvmField val colors: ThemeColors,
    @JvmField val shapes: ThemeShapes,
    @JvmField val typography: ThemeTypography,
    @JvmField val content: (Composer, Int) -> Unit,
    @JvmField val changed: Int,
    @JvmField val defaults: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, flags: Int) {
        // The stored change flags go through ChangedFlags.update after the lowest bit is set, and
        // defaults is passed through unchanged.
        AppTheme.apply(colors, shapes, typography, content, composer, ChangedFlags.update(changed or 1), defaults)
    }
}
