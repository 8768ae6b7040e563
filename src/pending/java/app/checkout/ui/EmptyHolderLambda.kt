/*
 * A shared one-argument drawing callback that does nothing with its DrawScopeLayout.
 */
package app.checkout.ui

import app.layout.DrawScopeLayout
import kotlin.jvm.internal.Lambda

object EmptyHolderLambda : Lambda<Unit>(1), Function1<DrawScopeLayout, Unit> {

    override fun invoke(p1: DrawScopeLayout) {
        // No-op
    }
}
