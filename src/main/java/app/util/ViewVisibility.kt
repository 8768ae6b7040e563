// Written from its caller (app/ui3/PaymentUiEventHandler: view.setVisible(shown)): VISIBLE when shown, else GONE.
package app.util

import android.view.View

/**
 * Uses GONE rather than INVISIBLE, so a hidden view also gives up its space in the layout.
 */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}
