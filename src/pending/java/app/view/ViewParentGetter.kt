/*
 * Function object that maps a ViewParent to its own parent, one level up, and keeps one shared
 * instance.
 */
package app.view

import android.view.ViewParent

internal class ViewParentGetter : (ViewParent) -> ViewParent? {

    override fun invoke(p1: ViewParent): ViewParent? {
        return p1.parent
    }

    companion object {
        val instance = ViewParentGetter()
    }
}
