/*
 * Runs one fragment action picked by the index fixed at construction: 0 calls refresh and 1 calls
 * acceptTerms on the fragment's createViewModel() result, and any other index returns Koin
 * parameters holding the fragment's context.
 */
package app.ui3

import com.draririo.ev.msp.fragments.AccountPendingAccessFragment
import org.koin.core.parameter.parametersOf

class AccountPendingAccessActionHandler(
    val fragment: AccountPendingAccessFragment,
    val index: Int
) : Function0<Any> {

    override fun invoke(): Any {
        when (index) {
            0 -> {
                fragment.run {
                    createViewModel().refresh()
                }
            }
            1 -> {
                fragment.run {
                    createViewModel().acceptTerms()
                }
            }
            else -> {
                val context = fragment.requireContext()
                return parametersOf(context)
            }
        }
        return Unit
    }


}
