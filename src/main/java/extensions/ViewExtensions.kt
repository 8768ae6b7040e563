// Written from its callers: the project's view helpers, which R8 merged into the CoroutineLauncher grab-bags (extensions., helpers., viewext., ...), AuthenticationChecker, ViewUtils and ViewExtensions; Java calls them as CoroutineLauncher.setVisible(view, true), the name most Java callers use.
@file:JvmName("CoroutineLauncher")

package extensions

import android.content.Context
import android.os.SystemClock
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

/** Clicks closer together than this are dropped, so a double tap does not run an action twice. */
private const val CLICK_DEBOUNCE_MS = 500L

/** VISIBLE when [visible], else GONE. */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun setVisibleOrGone(view: View, visible: Boolean) = view.setVisible(visible)

fun applyVisibility(view: View, visible: Boolean) = view.setVisible(visible)

fun setVisibleState(view: View, visible: Boolean) = view.setVisible(visible)

fun setEnabled(view: View, enabled: Boolean) {
    view.isEnabled = enabled
}

/** Debounced click listener: runs [action] on a tap, ignoring taps that follow the last one too closely. */
fun View.setOnClick(action: () -> Any?) {
    var lastClick = -CLICK_DEBOUNCE_MS
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClick >= CLICK_DEBOUNCE_MS) {
            lastClick = now
            action()
        }
    }
}

fun View.onClick(action: () -> Any?) = setOnClick(action)

fun View.setClickAction(action: () -> Any?) = setOnClick(action)

/** Shows [text], or hides the view when it is null. */
fun applyText(view: TextView, text: String?) {
    if (text != null) view.text = text
    view.setVisible(text != null)
}

/** Shows the string [textRes], or hides the view when it is null. */
fun setTextRes(view: TextView, @StringRes textRes: Int?, context: Context) =
    applyText(view, textRes?.let { context.getString(it) })

fun setButtonTextRes(view: TextView, @StringRes textRes: Int?, context: Context) = setTextRes(view, textRes, context)

/** Shows the drawable [iconRes], or hides the image when it is null. */
fun setIcon(view: ImageView, iconRes: Int?) {
    if (iconRes != null) view.setImageResource(iconRes)
    view.setVisible(iconRes != null)
}

fun setIconResource(view: ImageView, iconRes: Int) = setIcon(view, iconRes)

fun setTextColorRes(view: TextView, colorRes: Int) {
    view.setTextColor(ContextCompat.getColor(view.context, colorRes))
}

fun setTextOrHide(view: TextView, text: String?) = applyText(view, text)

/** Starts [intent] from [fragment]; does nothing when no activity can handle it. */
fun startActivitySafely(fragment: androidx.fragment.app.Fragment, intent: android.content.Intent) {
    try {
        fragment.startActivity(intent)
    } catch (e: android.content.ActivityNotFoundException) {
    }
}

/** VISIBLE when [visible], else INVISIBLE (the view keeps its space). */
fun setVisibleOrInvisible(view: View, visible: Boolean) {
    view.visibility = if (visible) View.VISIBLE else View.INVISIBLE
}
