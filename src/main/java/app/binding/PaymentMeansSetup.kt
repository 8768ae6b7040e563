/*
 * Produces a value on demand for the payment-means fragment. Kind 0 builds a new
 * PaymentMeansAdapter, and any other kind opens the add-payment destination and returns Unit.
 */
package app.binding

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import app.ui.adapters.PaymentMeansAdapter
import com.draririo.ev.msp.fragments.profile.ProfileAccountPaymentMeansFragment
import com.draririo.ev.msp.slms.R
import kotlin.jvm.internal.Lambda

class PaymentMeansSetup(
    private val fragment: ProfileAccountPaymentMeansFragment,
    private val kind: Int
): Lambda<Any>(0), kotlin.jvm.functions.Function0<Any> {
    override fun invoke(): Any {
        return when (kind) {
            // requireContext throws when the fragment is not attached, so kind 0 must only be
            // invoked while it is attached.
            0 -> PaymentMeansAdapter(fragment.requireContext(), fragment)
            else -> {
                fragment.findNavController().navigate(
                    R.id.action_profileAccountPaymentMeansFragment_toAddPaymentFragment,
                    Bundle(),
                    null as androidx.navigation.NavOptions?
                )
            }
        }
    }
}
