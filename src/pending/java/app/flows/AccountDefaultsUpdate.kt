package app.flows

import app.domain.currency.CurrencyCode
import app.mapper.AccountTypeMapper
import app.mapper.CurrencyMapper
import app.model.mapper.CardTypeMapper
import com.draririo.ev.msp.domain.models.CardType
import com.draririo.ev.msp.domain.models.account.AccountType

/**
 * Runs the call at once rather than through a flow or safeCall, so failures reach the caller
 * directly.
 */
internal suspend fun AccountModelRepository.updateAccountDefaults(
	accountId: String,
	currencyCode: CurrencyCode,
	accountType: AccountType,
	cardType: CardType,
) = accountApi.updateDefaults(
	accountId,
	CurrencyMapper.toModel(currencyCode),
	AccountTypeMapper.toModel(accountType),
	CardTypeMapper.toModel(cardType),
)
