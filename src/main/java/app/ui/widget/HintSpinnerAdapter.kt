// Written from its caller (FragmentEventHandler kind 0: the borough spinner of the badge delivery page): a spinner adapter whose
// first entry is a hint, shown greyed and not selectable in the drop-down.
package app.ui.widget

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

/**
 * ArrayAdapter whose entry at position 0 acts as a hint. In the drop-down that entry is disabled
 * and drawn grey, while the closed spinner draws it like any other entry.
 */
class HintSpinnerAdapter(context: Context, resource: Int, items: List<String>) : ArrayAdapter<String>(context, resource, items) {
    /**
     * Position 0 reports itself disabled, so it cannot be picked from the drop-down. The spinner
     * can still start on it, and every other position is enabled.
     */
    override fun isEnabled(position: Int): Boolean = position != 0

    /**
     * Only a row whose root is a TextView gets the grey colour; the safe cast returns any other
     * root view untouched.
     */
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View =
        super.getDropDownView(position, convertView, parent).also { if (position == 0) (it as? TextView)?.setTextColor(Color.GRAY) }
}
