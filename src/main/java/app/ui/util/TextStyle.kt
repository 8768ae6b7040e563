// Written from its caller (app/binding/EmployerHostingStateHandler: statusMessage.applyStyle(R.style.x)): the text appearance [styleRes].
package app.ui.util

import android.widget.TextView

/**
 * Applies a style resource as the TextView's text appearance through setTextAppearance(int), which
 * the platform provides from API level 23.
 */
fun TextView.applyStyle(styleRes: Int) = setTextAppearance(styleRes)
