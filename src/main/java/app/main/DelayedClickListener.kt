/*
 * Clicks are gated by a boolean held in a Ref, so listeners built around the same Ref share one
 * lock.
 */
package app.main

import android.view.View
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

// Runs the action, then ignores further clicks for delayMillis.
class DelayedClickListener(
    val isClickAllowed: Ref.BooleanRef,
    val onClickAction: () -> Unit,
    val delayMillis: Long,
) : View.OnClickListener {

    override fun onClick(view: View) {
        MainScope().launch {
            if (isClickAllowed.element) {
                onClickAction()
                isClickAllowed.element = false
                // The coroutine suspends here instead of blocking, so the main thread keeps
                // running while clicks are ignored.
                delay(delayMillis)
                isClickAllowed.element = true
            }
        }
    }
}
