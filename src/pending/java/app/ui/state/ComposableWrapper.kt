/*
 * Restarts one of several composables. receiver and argument hold that composable's inputs, and
 * changed holds its change flags. Each variant casts the two stored inputs to the types its target
 * needs and calls the target with the composer. Most variants pass the change flags through
 * ChangedFlags.update after setting the lowest bit.
 */
package app.ui.state

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidedValue
import app.ui.UiUtils
import app.ui.components.Buttons
import app.ui.compose.ComposableContent
import app.ui.platform.ComposeOwner
import app.ui.platform.OwnerLocals
import app.ui.runtime.ChangedFlags
import app.ui.text.TextAppearance
import kotlin.jvm.internal.Lambda

/** Restart lambda shared by several composables; [variant] selects which one is invoked again. */
class ComposableWrapper(
    @JvmField val receiver: Any?,
    @JvmField val argument: Any?,
    @JvmField val changed: Int,
    @JvmField val variant: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    /**
     * The casts hold only when receiver and argument were stored with the types the chosen variant
     * expects, otherwise they throw.
     */
    @Suppress("UNCHECKED_CAST")
    fun render(composer: Composer, flags: Int) {
        val variant = variant
        val changed = changed
        val argument = argument
        val receiver = receiver
        when (variant) {
            0 -> {
                // Only variant 0 checks the incoming flags: when the masked flags equal 2 and the
                // composer is skipping, the group is skipped and nothing is emitted again.
                if ((flags and 0xb) == 2) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                // The body style from the typography is provided to the content. The stored flags
                // are shifted right by 6 bits and masked with 0x70, so 0x1000 becomes 0x40.
                TextAppearanceProvider.provide(
                    (receiver as ThemeTypography).bodyStyle,
                    argument as (Composer, Int) -> Unit,
                    composer,
                    (changed shr 6) and 0x70,
                )
            }
            1 -> TextAppearanceProvider.provide(
                receiver as TextAppearance,
                argument as (Composer, Int) -> Unit,
                composer,
                ChangedFlags.update(changed or 1),
            )
            2 -> {
                // The provided values are copied, so the callee gets its own array.
                val values = receiver as Array<ProvidedValue<*>>
                UiUtils.provideLocals(
                    values.copyOf(),
                    argument as (Composer, Int) -> Unit,
                    composer,
                    ChangedFlags.update(changed or 1),
                )
            }
            // Unlike the other variants, this one calls ChangedFlags.update first and sets the
            // lowest bit on the result.
            3 -> (receiver as ComposableContent).render(argument, composer, ChangedFlags.update(changed) or 1)
            4 -> OwnerLocals.provide(
                receiver as ComposeOwner,
                argument as (Composer, Int) -> Unit,
                composer,
                ChangedFlags.update(changed or 1),
            )
            else -> Buttons.textButton(
                receiver as () -> Unit,
                argument as String,
                composer,
                ChangedFlags.update(changed or 1),
            )
        }
    }

    /**
     * invoke simply hands both arguments to render.
     */
    override fun invoke(composer: Composer, flags: Int) {
        render(composer, flags)
    }
}
