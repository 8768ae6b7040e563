// Written from its callers (fragment_account_pending_access, AccountPendingAccessFragment, AccountPendingAccessCallback): the phone-number
// input, a dial code (set from the country picker's result) and the number; the listener gets (dial code, number) on each change.
// Tapping the dial code opens the country picker (app/binding2/SearchFragment) beside the screen that holds this view, so
// that its result (ARG_NUMBER_PHONE_KEY, "selectedCountry") reaches the screen's result listener.
package com.draririo.ev.msp.views.phoneNumber

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.binding2.SearchFragment
import app.domain.CountryCallingCode

/**
 * A horizontal phone-number input with a dial-code label on the left and a number field filling
 * the rest. Typing, a picked country and a stored number all end with the single listener hearing
 * the same pair: the dial code shown, and the number or null when it is empty. The duplicate
 * setters only forward to onCountrySelected or setPhoneNumber, so they behave alike.
 */
class PhoneNumberView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    /**
     * Shown until a country or a stored number replaces it; setPhoneNumber strips whatever code is
     * shown at that moment from the number it is given.
     */
    val dialCodeView = TextView(context).also { it.text = "+33" }
    val numberView = EditText(context)
    /**
     * One listener at a time: setListener replaces the earlier one, and changes made before any is
     * set reach nobody.
     */
    private var listener: ((String, String?) -> Any?)? = null

    /** The message shown under the number when it is refused (the payer page and the personal-information page pass it back to showError). */
    val errorMessage: String get() = context.getString(com.draririo.ev.msp.slms.R.string.phone_number_error_message)

    init {
        orientation = HORIZONTAL
        addView(dialCodeView)
        addView(numberView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        dialCodeView.setOnClickListener { openCountryPicker() }
        numberView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Runs for setText as well as for typing, so changes made in code notify too.
            override fun afterTextChanged(s: Editable?) = notifyChange()
        })
    }

    fun setListener(listener: (String, String?) -> Any?) {
        this.listener = listener
    }

    /** The country picked in the picker: its dial code replaces the current one, and the listener hears the new code. */
    fun onCountrySelected(country: CountryCallingCode, notify: Boolean) {
        dialCodeView.text = country.dialCode
        // Both branches hand the listener the same pair; notify only decides whether it goes
        // through notifyChange, so the listener is told either way.
        if (notify) notifyChange() else listener?.invoke(country.dialCode, numberView.text?.toString()?.ifEmpty { null })
    }

    /** The picker's country (the payer page's CountrySelectionHandler; the personal-information page names it selectCountry). */
    fun setCountry(country: CountryCallingCode, notify: Boolean) = onCountrySelected(country, notify)

    fun selectCountry(country: CountryCallingCode, notify: Boolean) = onCountrySelected(country, notify)

    /** Fills the view with a stored number and its country (the dial code when known); the listener hears it. */
    fun setPhoneNumber(phoneNumber: String?, country: CountryCallingCode?) {
        if (country != null) dialCodeView.text = country.dialCode
        // removePrefix only cuts a matching start: with "+33" shown, "+33612345678" becomes
        // "612345678", while a number carrying another code stays whole; a null number empties the
        // field.
        val number = phoneNumber?.removePrefix(dialCodeView.text.toString())
        numberView.setText(number)
        notifyChange()
    }

    fun setPhoneDetails(phoneNumber: String?, country: CountryCallingCode?) = setPhoneNumber(phoneNumber, country)

    /** Shows [message] on the number field (null clears it). */
    fun showError(message: String?) {
        numberView.error = message
    }

    /** Shows the country picker in the fragment manager of the screen holding this view (the activity's when none). */
    fun openCountryPicker() {
        // findFragment throws IllegalStateException when no fragment hosts this view, which here
        // means falling back to the activity.
        val screen = try {
            FragmentManager.findFragment<Fragment>(this)
        } catch (e: IllegalStateException) {
            null
        }
        // With neither a hosting fragment nor a FragmentActivity context, the tap does nothing.
        val manager = screen?.parentFragmentManager ?: (context as? FragmentActivity)?.supportFragmentManager ?: return
        // The tag check stops a second tap from adding another picker while one is already
        // showing.
        if (manager.findFragmentByTag(PICKER_TAG) == null) SearchFragment().show(manager, PICKER_TAG)
    }

    private fun notifyChange() {
        // An empty field is sent as null, never as an empty string.
        listener?.invoke(dialCodeView.text.toString(), numberView.text?.toString()?.ifEmpty { null })
    }

    private companion object {
        const val PICKER_TAG = "CountryPicker"
    }
}
