// Written from its callers (app/ui3/ProfileModificationBaseFragment: the back callback, the debounced Save click and the
// submit button's enabled state), handing on to the project's view helpers (extensions/ViewExtensions.kt) and androidx.activity.
package app.extensions

import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.lifecycle.LifecycleOwner
import com.draririo.ev.msp.domain.models.PaymentMeanType
import com.draririo.ev.msp.views.MandateInputView
import extensions.setEnabled
import extensions.setOnClick

/**
 * Thin Kotlin wrappers that give the screens shorter call forms over the view and back-press
 * helpers. Each forwards its arguments unchanged, so behaviour is the helper's own.
 */
fun OnBackPressedDispatcher.addOnBackPressedCallback(owner: LifecycleOwner, onBack: () -> Unit) {
    // The callback is created enabled and tied to owner, so androidx adds it only while owner is
    // started and removes it when owner is destroyed.
    addCallback(owner, object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() = onBack()
    })
}

/**
 * Passes the action unchanged to the setOnClick helper.
 */
fun View.onClickDebounce(action: () -> Unit) = setOnClick(action)

/**
 * Calls the helper's static form, with the view as its first argument.
 */
fun View.setButtonEnabled(enabled: Boolean) = setEnabled(this, enabled)

/** The mandate screens' setType(scheme): SEPA (IBAN + BIC) or another scheme (sort code + account number). */
fun MandateInputView.setType(type: PaymentMeanType) = setPaymentMeanType(type)
