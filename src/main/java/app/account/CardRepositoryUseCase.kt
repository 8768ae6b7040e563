package app.account

import app.repository.PaymentMeansRepository
import app.result.Success
import com.draririo.ev.msp.domain.models.account.AccountType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class CardRepositoryUseCase(
    val repository: PaymentMeansRepository,
    val isEnabled: Boolean,
) {
    /**
     * The account types the backend offers, filtered as the merged StateFlowCollector 2 does (OwnedFlow mode 1): without the
     * pro flag only PERSONAL, with it PERSONAL, BUSINESS and LICENSEDDRIVER; a failure passes on.
     */
    suspend fun observeCard(): Flow<Any?> {
        val flow = repository.accountTypes()
        return flow.map { result ->
            if (result !is Success) result
            else Success(result.value.filter { it == AccountType.PERSONAL || isEnabled && (it == AccountType.BUSINESS || it == AccountType.LICENSEDDRIVER) })
        }
    }
}
