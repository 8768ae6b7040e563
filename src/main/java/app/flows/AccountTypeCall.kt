/*
 * Sends an account-type update for one customer account, converting the domain type into its API
 * model before calling the client.
 */
package app.flows

import app.mapper.AccountTypeMapper2
import com.draririo.ev.msp.domain.models.account.AccountType

suspend fun AccountTypeCall(
    apiClient: ServiceProductRepository,
    type: AccountType,
    customerId: String,
    accountId: String,
): Any? {
    return apiClient.api.updateAccountType(
        requestBody = AccountTypeMapper2.toAccountTypeModel(type),
        userId = customerId,
        accountId = accountId,
    )
}
