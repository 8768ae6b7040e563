/*
 * Defers a Koin lookup. Each invocation fetches the dependency type picked by kind from the
 * component's Koin container, with no qualifier and the given parameters.
 */
package app.ui.adapters

import app.auth.AuthService
import app.auth.TokenStorage as AuthStorage
import app.main.PaymentTypeFormatter
import app.main.PhoneNumberValidator
import app.main.Placeholder
import app.main.ProviderStateReceiver
import app.main.TermsLabelProvider
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import api.service.AuthApi
import api.service.HttpClients
import app.account.BrowserInfoRepositoryProvider
import app.account.ViewEventTracker

// kind selects the dependency type resolved from Koin
class KoinResolver(val component: KoinComponent, val parameters: ParametersDefinition?, val kind: Int) : () -> Any? {

    override fun invoke(): Any? {
        val koin = component.getKoin()
        // Kinds 1 and 4 both resolve Placeholder, and kinds 2 and 3 both resolve
        // PaymentTypeFormatter. Kind 12 and any other unlisted value, negatives included, resolve
        // PhoneNumberValidator.
        val instance = when (kind) {
            0 -> koin.get<TermsLabelProvider>(null, parameters)
            1 -> koin.get<Placeholder>(null, parameters)
            2 -> koin.get<PaymentTypeFormatter>(null, parameters)
            3 -> koin.get<PaymentTypeFormatter>(null, parameters)
            4 -> koin.get<Placeholder>(null, parameters)
            5 -> koin.get<AuthStorage>(null, parameters)
            6 -> koin.get<AuthService>(null, parameters)
            7 -> koin.get<HttpClients>(null, parameters)
            8 -> koin.get<AuthApi>(null, parameters)
            9 -> koin.get<ViewEventTracker>(null, parameters)
            10 -> koin.get<ProviderStateReceiver>(null, parameters)
            11 -> koin.get<BrowserInfoRepositoryProvider>(null, parameters)
            else -> koin.get<PhoneNumberValidator>(null, parameters)
        }
        // Koin returns whatever its definition provides: a shared instance for a single definition
        // or a new one for a factory. It throws if no definition exists for the type.
        return instance
    }
}
