// Written from its caller (EmployerHostingFragment: button.setSafeClickListener { ... }): a debounced click (setOnClick).
package extensions

import android.view.View

/**
 * Uses setOnClick's 500 ms debounce and replaces any earlier click listener on the view.
 */
fun View.setSafeClickListener(action: () -> Unit) = setOnClick(action)
