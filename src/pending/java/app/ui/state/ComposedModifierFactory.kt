/*
 * Supplies a composed modifier that adds a size modifier only while a composition local enables
 * it. Its work runs inside a replaceable group that it opens and closes itself.
 */
package app.ui.state

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

class ComposedModifierFactory(arity: Int) : Lambda<Modifier>(arity), (Modifier, Composer, Int) -> Modifier {

    @OptIn(InternalComposeApi::class)
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier {
        // This group has to be closed before the method returns; both branches reach the end call
        // below.
        composer.startReplaceableGroup(279503903)
        // The size modifier is only applied while the composition local enables it
        val result = if (composer.consume(ModifierLocals.LocalEnabled)) SizeModifier(ModifierLocals.size) else Modifier
        composer.endReplaceableGroup()
        return result
    }

    companion object {
        /**
         * A single shared instance with arity 3, matching modifier, composer and flags.
         */
        @JvmField
        val INSTANCE = ComposedModifierFactory(3)
    }
}
