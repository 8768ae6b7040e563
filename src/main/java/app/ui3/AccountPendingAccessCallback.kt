/*
 * Routes a two-argument callback by kind. Kind 0 stores a dial code and an optional phone number
 * as the view model's terms state. Any other kind ignores arg1 and applies the country found in a
 * Bundle to the phone number view.
 */
package app.ui3

import android.os.Build
import android.os.Bundle
import app.domain.CountryCallingCode
import com.draririo.ev.msp.fragments.AccountPendingAccessFragment

class AccountPendingAccessCallback(
  val fragment: AccountPendingAccessFragment,
  val kind: Int,
) : Function2<Any?, Any?, Unit> {
  override fun invoke(arg1: Any?, arg2: Any?) {
    when(kind) {
      0 -> {
        val dialCode = arg1 as String
        val phoneNumber = arg2 as String?
        fragment.createViewModel().termsState = Pair(dialCode, phoneNumber)
      }
      else -> {
        val bundle = arg2 as Bundle
        // Android 13 and up use the typed lookup; older versions use the untyped one with a safe
        // cast, so a value of another type becomes null.
        val selectedCountry = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
          bundle.getSerializable("selectedCountry", CountryCallingCode::class.java)
        } else {
          bundle.getSerializable("selectedCountry") as? CountryCallingCode
        }
        if (selectedCountry != null) {
          (fragment.viewBinding as app.binding3.AccountPendingAccessBinding).phoneNumberView.onCountrySelected(selectedCountry, false)
        }
      }
    }
  }
}
