// Written from its caller (MapFragment's search field, kind 3): the typed text goes to the map's place search.
package text

import android.text.Editable
import android.text.TextWatcher
import com.draririo.ev.msp.fragments.map.MapFragment

/**
 * Forwards every finished edit to the fragment's chargingMapViewModel.searchPlaces, passing the
 * Editable as it stands (possibly null), so each change triggers one search call. The before and
 * during callbacks do nothing.
 */
class MapFragmentTextWatcher(private val kind: Int, private val fragment: MapFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        fragment.chargingMapViewModel.searchPlaces(s)
    }
}
