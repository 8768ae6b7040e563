// Written from its callers: the project's view helpers, which R8 merged into grab-bags (CoroutineLauncher in the first commit) (extensions., helpers., viewext., ...), AuthenticationChecker, ViewUtils and ViewExtensions; Java calls them as ViewExtensions.setVisible(view, true), the name most Java callers use.
@file:JvmName("ViewExtensions")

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

/**
 * setVisibleOrGone, applyVisibility and setVisibleState are other names for setVisible, so all of
 * them give VISIBLE or GONE.
 */
fun setVisibleOrGone(view: View, visible: Boolean) = view.setVisible(visible)

fun applyVisibility(view: View, visible: Boolean) = view.setVisible(visible)

fun setVisibleState(view: View, visible: Boolean) = view.setVisible(visible)

/**
 * The base of setEnabledState, setButtonEnabled and setViewEnabled. Only isEnabled changes;
 * visibility and listeners stay as they were.
 */
fun setEnabled(view: View, enabled: Boolean) {
    view.isEnabled = enabled
}

/** Debounced click listener: runs [action] on a tap, ignoring taps that follow the last one too closely. */
fun View.setOnClick(action: () -> Any?) {
    // Starting at minus the interval lets the very first tap pass. At elapsedRealtime 0, 0 −
    // (−500) = 500, which meets the bound.
    var lastClick = -CLICK_DEBOUNCE_MS
    // lastClick lives in this call's closure, so each setOnClick call keeps its own count. Setting
    // the listener replaces any earlier listener on the view.
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        // Only a tap that runs updates lastClick. Taps at 1000, 1300 and 1600 ms run, drop and
        // run: 1300 − 1000 = 300 is under 500, while 1600 − 1000 = 600 is not.
        if (now - lastClick >= CLICK_DEBOUNCE_MS) {
            lastClick = now
            // action runs on the thread that delivers the click, the main thread, and its result
            // is discarded.
            action()
        }
    }
}

/**
 * onClick, setClickAction, setClick and setClickListener are other names for setOnClick, with the
 * same debounce.
 */
fun View.onClick(action: () -> Any?) = setOnClick(action)

fun View.setClickAction(action: () -> Any?) = setOnClick(action)

/** Shows [text], or hides the view when it is null. */
fun applyText(view: TextView, text: String?) {
    // On null the old text is kept but the view is hidden, so making the view visible again
    // without new text brings back the old text.
    if (text != null) view.text = text
    view.setVisible(text != null)
}

/** Shows the string [textRes], or hides the view when it is null. */
fun setTextRes(view: TextView, @StringRes textRes: Int?, context: Context) =
    applyText(view, textRes?.let { context.getString(it) })

/**
 * Same as setTextRes: a null id hides the button.
 */
fun setButtonTextRes(view: TextView, @StringRes textRes: Int?, context: Context) = setTextRes(view, textRes, context)

/** Shows the drawable [iconRes], or hides the image when it is null. */
fun setIcon(view: ImageView, iconRes: Int?) {
    // On null the old image stays set; only the view's visibility hides it.
    if (iconRes != null) view.setImageResource(iconRes)
    view.setVisible(iconRes != null)
}

/**
 * The id here is non-null, so the icon is always shown when set through this name.
 */
fun setIconResource(view: ImageView, iconRes: Int) = setIcon(view, iconRes)

fun setTextColorRes(view: TextView, colorRes: Int) {
    // colorRes is a color resource id, resolved to an actual color through the view's own context
    // before it is applied.
    view.setTextColor(ContextCompat.getColor(view.context, colorRes))
}

/**
 * Another name for applyText, so a null text hides the view.
 */
fun setTextOrHide(view: TextView, text: String?) = applyText(view, text)

/** Starts [intent] from [fragment]; does nothing when no activity can handle it. */
fun startActivitySafely(fragment: androidx.fragment.app.Fragment, intent: android.content.Intent) {
    try {
        // Only ActivityNotFoundException is caught; any other failure of startActivity still
        // propagates to the caller.
        fragment.startActivity(intent)
    } catch (e: android.content.ActivityNotFoundException) {
    }
}

/** VISIBLE when [visible], else INVISIBLE (the view keeps its space). */
fun setVisibleOrInvisible(view: View, visible: Boolean) {
    view.visibility = if (visible) View.VISIBLE else View.INVISIBLE
}

/** Debounced click listener that hands the view to [action] (Kotlin callers' name for setOnClick). */
fun View.setSafeOnClickListener(action: (View) -> Unit) = setOnClick { action(this) }

/** The string resource named [name] (e.g. a language title key), or [name] itself when there is none. */
fun Context.getDynamicString(name: String): String {
    // getIdentifier returns 0 when this package has no string of that name, so an unknown name
    // comes back unchanged.
    val id = resources.getIdentifier(name, "string", packageName)
    return if (id == 0) name else getString(id)
}

fun View.setClick(action: () -> Any?) = setOnClick(action)

/**
 * The two-argument form that View.setEnabledState in BackPressedExtensions calls.
 */
fun setEnabledState(view: View, enabled: Boolean) = setEnabled(view, enabled)

/** Shows the string [textRes], or hides the view when it is 0 (no text). */
fun setTextResource(view: TextView, @StringRes textRes: Int, context: Context) =
    setTextRes(view, textRes.takeIf { it != 0 }, context)

/**
 * Same as setTextResource: an id of 0 hides the button, and any other id shows its string.
 */
fun setButtonText(view: TextView, @StringRes textRes: Int, context: Context) = setTextResource(view, textRes, context)

/**
 * Another name for applyText.
 */
fun setLinkText(view: TextView, text: String?) = applyText(view, text)

/** Hands [value] back under [key] to the screen below [fragment] on the navigation back stack (its saved state, which that
 *  screen observes; ConfirmPaymentFragment's payment and mandate results). Written from its callers. */
fun putArgument(fragment: androidx.fragment.app.Fragment, key: String, value: Any?) {
    // previousBackStackEntry is null on the first screen of the graph, and then nothing is stored.
    // findNavController throws if the fragment does not sit inside a NavHostFragment.
    androidx.navigation.fragment.NavHostFragment.findNavController(fragment).previousBackStackEntry?.savedStateHandle?.set(key, value)
}

/** GONE when [gone], else VISIBLE. Written from its callers (HomeStateHandler's sign-in prompt). */
fun View.setGone(gone: Boolean) = setVisible(!gone)

/** Sets [text] (null clears it). Written from its callers (HomeStateHandler's sign-in prompt). */
fun TextView.setTextSafe(text: CharSequence?) {
    this.text = text ?: ""
}

/** Written from its callers (MapFragment's buttons): runs [action] on a click, as setOnClick. */
fun View.setClickListener(action: () -> Any?) = setOnClick(action)

/** Written from its callers (MapUiEventHandler): VISIBLE when [visible], else GONE. */
fun View.setVisibleIf(visible: Boolean) = setVisible(visible)

/** Written from its callers (MapFragment): the device position as the map's location (zoom left to the map). */
fun android.location.Location.toLocationMap() = app.charging.uimodel.LocationMap(latitude, longitude, 0f, 4)

/** Written from its callers (MapUiEventHandler, "map updated"): a short snackbar on [view], above [anchor]. */
fun androidx.fragment.app.Fragment.showSnackbar(context: Context, anchor: View, view: View, @StringRes messageRes: Int, action: (() -> Unit)?) {
    // The message is resolved through the given context, and setAnchorView places the bar above
    // anchor rather than over it.
    com.google.android.material.snackbar.Snackbar.make(view, context.getString(messageRes), com.google.android.material.snackbar.Snackbar.LENGTH_SHORT)
        .setAnchorView(anchor).show()
}

/**
 * Another name for setEnabled.
 */
fun setButtonEnabled(view: View, enabled: Boolean) = setEnabled(view, enabled)

/** PaymentBaseFragment's Pay button: the debounced click runs [action] (Java: ViewExtensions.setOnClickAction(view, action)). */
fun setOnClickAction(view: View, action: () -> Any?) = view.setOnClick(action)

/** Enabled or not (Java: ViewExtensions.setViewEnabled(view, enabled)). */
fun setViewEnabled(view: View, enabled: Boolean) = setEnabled(view, enabled)
