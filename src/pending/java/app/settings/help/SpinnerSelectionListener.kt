/*
 * Item-selected listener that drops the first callback it receives, tracked in the shared
 * firstSelection flag, and handles later ones by kind. Kind 0 posts the chosen help country as
 * CountrySelected. Any other kind launches a LanguageIndexSelector in the language view model's
 * scope.
 */
package app.settings.help

import android.view.View
import android.widget.AdapterView
import androidx.lifecycle.viewModelScope
import app.domain.Country2
import app.ui.event.CountrySelected
import app.ui2.BaseFragment
import app.viewmodel.LanguageIndexSelector
import com.draririo.ev.msp.fragments.settings.HelpFragment
import com.draririo.ev.msp.fragments.settings.LanguageFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

/**
 * Spinner listener that ignores the first selection callback; afterwards kind 0 selects a help country
 * and any other kind selects a language.
 */
class SpinnerSelectionListener(
    val firstSelection: Ref.BooleanRef,
    val owner: BaseFragment,
    val kind: Int,
) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(
        parent: AdapterView<*>,
        view: View?,
        position: Int,
        id: Long,
    ) {
        when (kind) {
            0 -> {
                // The flag is never cleared here, so only one callback is skipped for the life of
                // the flag, and any listener sharing the same Ref also sees it set.
                if (!firstSelection.element) {
                    firstSelection.element = true
                    return
                }
                // owner must be a HelpFragment for kind 0 and a LanguageFragment otherwise, or the
                // cast throws.
                val v = (owner as HelpFragment).createViewModel()
                // The row id, not the position, indexes items, and each item's second component
                // must be a Country2.
                val item = v.items[id.toInt()]
                val country = item.second as Country2
                v.state.setValue(CountrySelected(country))
            }
            else -> {
                if (!firstSelection.element) {
                    firstSelection.element = true
                    return
                }
                val v = (owner as LanguageFragment).viewModel.value
                // Launching in viewModelScope ties the language change to the view model, so it is
                // cancelled when the view model is cleared rather than when the view goes away.
                v.viewModelScope.launch(
                    block = LanguageIndexSelector(v, id.toInt(), null),
                )
            }
        }
    }

    /**
     * An empty selection has no effect.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) = Unit
}
