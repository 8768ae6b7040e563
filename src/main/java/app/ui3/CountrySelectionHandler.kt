/*
 * Handles two kinds of callback for the payment information fragment, chosen by branch. Branch 0
 * takes a country code and a number and stores them as the view model's phone. Any other branch
 * reads a selected country from a result bundle and sets it on the phone field.
 */
package app.ui3

import android.os.Build
import android.os.Bundle
import app.domain.CountryCallingCode
import com.draririo.ev.msp.fragments.PaymentInformationFragment
import java.io.Serializable
import kotlin.jvm.internal.Lambda

class CountrySelectionHandler(val fragment: PaymentInformationFragment, val branch: Int): Lambda<Any?>(2), (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (branch) {
            0 ->  { Unit.also{val inputCountryCode = p1 as String
    val editText = p2 as String?
    val viewModel = fragment.createViewModel()
    val phoneNumber = viewModel.phoneNumber
    // The new phone is the plain concatenation, e.g. "+33" and "612" give "+33612". markSubmitted
    // runs only when that differs from phoneNumber.
    val phone = inputCountryCode + editText
    if (phoneNumber != phone) {
      viewModel.markSubmitted()
    }
    viewModel.phone = Pair(inputCountryCode, editText)
}as Unit }
    
    else ->  { Unit.also{val otherKey = p1 as String
    val otherData = p2 as Bundle
    val selectedCountry: Serializable?
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      selectedCountry = FragmentArgs.getSelectedCountry(otherData)
    } else {
      // Before API 33 the value is read by key, and a value of another type becomes null, so
      // setCountry is skipped.
      val otherData2 = otherData.getSerializable("selectedCountry")
      selectedCountry = otherData2 as? CountryCallingCode
    }
    if (selectedCountry != null) {
      fragment.getViewBinding().fragmentPaymentInformationPhoneNumber.setCountry(selectedCountry as CountryCallingCode, false)
    }
}as Unit }
    
        }
 
    }
}
