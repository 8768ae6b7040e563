/*
 * Produces values for the charge monitoring fragment, with variant choosing which one. Variant 0
 * builds a new transaction adapter. Variant 1 opens the anonymous charge help dialog and returns
 * Unit. Any other variant reads the user status from the fragment arguments and wraps it as
 * injection parameters.
 */
package app.fragments

import android.os.Build
import app.charging.uimodel.UiState as UserStatus
import app.ui2.BaseFragment
import app.ui.adapters.ChargeTransactionAdapter
import com.draririo.ev.msp.fragments.map.ChargeMonitoringFragment
import com.draririo.ev.msp.slms.R
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.parametersOf

class ChargeMonitoringSupplier(
    @JvmField val fragment: ChargeMonitoringFragment,
    @JvmField val variant: Int,
) : Lambda<Any>(0), () -> Any {

    override fun invoke(): Any {
        val variant = variant
        val fragment = fragment
        when (variant) {
            // Each call creates a new adapter bound to the fragment.
            0 -> return ChargeTransactionAdapter(fragment)
            1 -> {
                BaseFragment.`showActionDialog$default`(fragment, null,
                    fragment.getString(R.string.anonymous_charge_help_body),
                    fragment.getString(R.string.close), null, 0, false, 25,
                )
                return Unit
            }
            else -> {
                val bundle = fragment.arguments
                var userStatus: UserStatus? = null
                if (bundle != null) {
                    // From API 33 the typed getSerializable is used. Older versions use the
                    // untyped one with a safe cast, which gives null for a value of another type.
                    userStatus = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        bundle.getSerializable("UserStatus", UserStatus::class.java)
                    } else {
                        bundle.getSerializable("UserStatus") as? UserStatus
                    }
                }
                // With no arguments or no stored status, the parameters hold a single null.
                return parametersOf(userStatus)
            }
        }
    }
}
