/*
 * Sends an account's default currency, account type and card type to the API, each converted from
 * its domain value to the matching API model by its own mapper.
 */
package app.flows

import com.draririo.ev.msp.domain.models.product.Currency as CurrencyCode
import app.mapper.AccountTypeMapper2
import app.mapper.CurrencyMapper
import app.model.mapper.CardTypeMapper
import com.draririo.ev.msp.domain.models.CardType
import com.draririo.ev.msp.domain.models.account.AccountType

internal suspend fun AccountRepository.updateAccountDefaults(
	accountId: String,
	currencyCode: CurrencyCode,
	accountType: AccountType,
	cardType: CardType,
) = api.updateDefaults(
	accountId,
	CurrencyMapper.toCurrencyModel(currencyCode),
	AccountTypeMapper2.toAccountTypeModel(accountType),
	CardTypeMapper.toCardTypeModel(cardType),
)
