/*
 * Runs one of four actions for the offer selection fragment, chosen by kind. Kind 0 builds Koin
 * parameters holding the fragment's context. Kinds 1 and 2 post accept or deny events to the view
 * model. Any other kind shows a delete confirmation dialog.
 */
package app.ui3

import android.os.Build
import android.text.Html
import android.text.Spanned
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import org.koin.core.parameter.ParametersHolder
import app.home.state.DialogClickHandler
import app.ui.event.OfferAcceptEvent
import app.ui.events
import app.ui.event.OfferDenyEvent
import com.draririo.ev.msp.fragments.OfferSelectionFragment
import com.draririo.ev.msp.slms.R

class OfferSelectionAction(
  val fragment: OfferSelectionFragment,
  val kind: Int,
) : Function0<Any> {
  override fun invoke(): Any {
    when(kind) {
      0 -> {
        return ParametersHolder(arrayListOf<Any?>(fragment.requireContext()))
      }
      1 -> {
        fragment.createViewModel().events.value = OfferAcceptEvent
        return Unit
      }
      2 -> {
        fragment.createViewModel().events.value = OfferDenyEvent
        return Unit
      }
      else -> {
        val description = fragment.getString(R.string.fragment_offers_dialog_delete_description)
        // The two-argument fromHtml exists from API 24; older versions use the single-argument
        // form.
        val message: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
          Html.fromHtml(description, Html.FROM_HTML_MODE_LEGACY)
        } else {
          Html.fromHtml(description)
        }
        val builder = MaterialAlertDialogBuilder(fragment.requireContext(), R.style.AlertDeleteDialogTheme)
        builder.setTitle(R.string.fragment_offers_dialog_delete_title)
        builder.setMessage(message)
        // With a null listener, Back only dismisses the dialog, while Delete goes to
        // DialogClickHandler with code 2.
        builder.setNegativeButton(R.string.title_back, null)
        builder.setPositiveButton(R.string.title_delete, DialogClickHandler(2, fragment))
        builder.show()
        return Unit
      }
    }
  }
}
