/*
 * Builds a cold flow that updates account defaults for a masp through RecoveringInvoker, casts the
 * result to a registration model and emits one mapped BankCardRegistration.
 */
package app.flows

import com.draririo.ev.msp.domain.models.product.Currency as CurrencyCode
import app.emsp.model.BankCardRegistration
import com.draririo.ev.msp.api.models.bankcard.BankCardRegistrationModel
import com.draririo.ev.msp.domain.models.CardType
import com.draririo.ev.msp.domain.models.account.AccountType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import unnamed.RecoveringInvoker

internal fun AccountRepository.registerBankCardContinuation(
        maspId: String,
        countryCode: CurrencyCode,
        paymentProcessor: AccountType,
        mediaType: CardType
    ): Flow<BankCardRegistration> =
    flow {
        // The four arguments go to updateAccountDefaults unchanged, and the update runs only when
        // the flow is collected, once per collection.
        val registrationModel = RecoveringInvoker.runWithRecovery {
            updateAccountDefaults(maspId, countryCode, paymentProcessor, mediaType) } as BankCardRegistrationModel
        emit(
                registrationModel.let {
                    bankCardRegistrationModelMapper.map(it)
                }
        )
    }
