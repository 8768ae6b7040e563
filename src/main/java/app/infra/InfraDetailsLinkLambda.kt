/*
 * A no-argument callback with two behaviours chosen by kind: 0 opens the tariff link string and
 * returns Unit, and any other kind returns a Koin ParametersHolder holding one value.
 */
package app.infra

import com.draririo.ev.msp.fragments.chargingflow.InfraDetailsFragment
import com.draririo.ev.msp.slms.R
import org.koin.core.parameter.ParametersHolder

class InfraDetailsLinkLambda(private val fragment: InfraDetailsFragment, private val kind: Int) : () -> Any {
    override operator fun invoke(): Any = when (kind) {
        0 -> {
            fragment.openUrl(fragment.getString(R.string.dialog_user_badge_link_tarif))
            Unit
        }
        // Injection parameters: whether the location is external
        else -> ParametersHolder(arrayOf<Any?>(fragment.arguments?.getBoolean("isLocationExternal") ?: false).toMutableList())
    }
}
