/*
 * Finds and taps views by what is drawn rather than by id, for the screens that the profile,
 * settings and notification tests open. Every lookup and tap first lays out the whole window at
 * the display's size, so visibility, sizes, positions and recycled rows are real without a drawn
 * frame. A failed lookup throws an AssertionError naming what was sought and, for texts, what is
 * shown.
 */
package com.draririo.ev.msp.fragments

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.Shadows.shadowOf

/**
 * What a user of the profile, settings and notification screens sees and taps: the window is laid out at the device's
 * size, a text is found among the shown views, a list's row by a text it shows, and a tap is a touch at the middle of
 * what is tapped (it reaches whatever takes the touch there).
 */
internal object UserSight {

    /**
     * Measures the root with EXACTLY specs of the display's width and height and places it at 0,0,
     * then returns it so callers can dispatch touches to it.
     */
    private fun laidOut(view: View): View {
        val root = view.rootView
        val screen = root.resources.displayMetrics
        root.measure(View.MeasureSpec.makeMeasureSpec(screen.widthPixels, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(screen.heightPixels, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, screen.widthPixels, screen.heightPixels)
        return root
    }

    private fun all(view: View): Sequence<View> = sequence {
        yield(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) yieldAll(all(view.getChildAt(i)))
    }

    private fun shownTexts(view: View) = all(view).filterIsInstance<TextView>().filter { it.isShown }

    /** The shown text (a label, a button's text: its capitals as drawn do not count) that reads [text], under [screen]. */
    fun text(screen: View, text: String): TextView {
        laidOut(screen)
        // Compared ignoring case, so a button drawn in capitals from lower-case text still
        // matches; the error lists every non-empty shown text.
        return shownTexts(screen).firstOrNull { it.text.toString().equals(text, ignoreCase = true) }
            ?: throw AssertionError("\"$text\" is not shown; shown: ${shownTexts(screen).map { it.text.toString() }.filter { it.isNotEmpty() }.toList()}")
    }

    /** The row of [list] that shows [text] in one of its views (the list scrolled on, row by row, until it shows). */
    fun row(list: RecyclerView, text: String): View {
        // Looks only at children the list has laid out, matching a substring of any shown text in
        // the row.
        fun shown() = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { row -> shownTexts(row).any { it.text.toString().contains(text) } }
        laidOut(list)
        shown()?.let { return it }
        // A RecyclerView creates only the rows near its scroll position, so each position is
        // scrolled to and laid out in turn; with no adapter the loop is empty and the lookup fails
        // at once.
        for (position in 0 until (list.adapter?.itemCount ?: 0)) {
            list.scrollToPosition(position)
            laidOut(list)
            shown()?.let { return it }
        }
        throw AssertionError("no row of the list shows \"$text\"")
    }

    /** A finger's touch at the middle of [view] (scrolled into sight), then the main looper runs what it started. */
    fun tap(view: View) {
        laidOut(view)
        // Scrolled into sight first, as the user does when it is below the screen's edge.
        view.requestRectangleOnScreen(android.graphics.Rect(0, 0, view.width, view.height), true)
        // Laid out again because the scroll moved the view; its window location is read only after
        // that.
        val root = laidOut(view)
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        // Centre of the view in window coordinates, e.g. a view at 100,40 sized 200 by 60 is
        // touched at 200,70.
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val time = SystemClock.uptimeMillis()
        // Down and up at the same point 50 ms apart, so the touch is taken as a tap rather than a
        // move or long press.
        root.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        root.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        // Runs what the click posted on the main looper, such as navigation or dialogs.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Taps the shown text [text] under [screen] (a button by its text, or a row's label). */
    fun tap(screen: View, text: String) = tap(text(screen, text))
}
