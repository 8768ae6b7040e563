/*
 * Handles two kinds of result callbacks for the personal-information profile screen, chosen by
 * `kind`. Kind 0 stores a dial code and phone number pair in the screen's view model and refreshes
 * its state. Any other kind reads a `CountryCallingCode` from a result `Bundle` and applies it to
 * the phone number form.
 */
package app.binding

import android.os.Build
import android.os.Bundle
import app.binding3.PersonalInformationBinding
import app.ui3.FragmentArgs as BundleSerializables
import app.domain.CountryCallingCode
import com.draririo.ev.msp.fragments.profile.ProfileAccountPersonalInformationFragment
import kotlin.jvm.internal.Lambda
import java.io.Serializable

class CountrySelectionHandler(
    val fragment: ProfileAccountPersonalInformationFragment,
    val kind: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    private val binding: PersonalInformationBinding
        get() = fragment.binding as PersonalInformationBinding

    override fun invoke(
        requestKey: Any?,
        bundle: Any?
    ): Any {
        when (kind) {
            // Phone number changed: first argument is the dial code, second the number
            0 -> fragment.createViewModel().apply {
                // The first argument must be a non-null `String`, or the cast throws. The number
                // may be null.
                userIdentityForm = Pair(requestKey as String, bundle as String?)
                refreshState()
            }

            else -> {
                val arguments = bundle as Bundle
                // Android 13 (TIRAMISU) and later use the typed lookup helper. Older versions read
                // the "selectedCountry" key with a safe cast, so a value of another type becomes
                // null.
                val serializable: Serializable? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    BundleSerializables.getSelectedCountry(arguments)
                } else {
                    arguments.getSerializable("selectedCountry") as? CountryCallingCode
                }
                val intentExtrasProperties = serializable as CountryCallingCode?
                intentExtrasProperties?.let {
                    binding.fragmentProfileAccountPersonalPhoneNumberForm.selectCountry(it, false)
                }
            }
        }
        return Unit
    }
}
