// Written from its caller (ChargingLocationFilterStateHandler shows or hides the optional filter groups).
package extensions

import android.view.View

/** Shown when [displayed], else gone. */
fun View.displayed(displayed: Boolean) {
    // GONE, unlike INVISIBLE, frees the view's layout space, so the other filter groups close up
    // around it.
    visibility = if (displayed) View.VISIBLE else View.GONE
}
