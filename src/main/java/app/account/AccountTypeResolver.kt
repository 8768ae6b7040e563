/*
 * Picks the next step for an account: mail verification, account type selection, or the platform
 * configuration fetched for a known account type, each as a flow.
 */
package app.account

import com.draririo.ev.msp.domain.models.account.AccountStatus
import com.draririo.ev.msp.domain.models.account.AccountType
import com.draririo.ev.msp.domain.models.account.EmailConfirmStatus
import com.draririo.ev.msp.domain.models.account.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class AccountTypeResolver(
        private val getPlatformConfig: PaymentMeansUseCase
) {

    /**
     * Checks run in order: a pending email confirmation with an inactive account wins over any
     * account type, and a missing identity counts the same as UNKNOWN.
     */
    suspend fun resolveAccountType(user: User): Flow<*> {
        // account status is not active yet be active after mail verification
        if (user.emailConfirmStatus == EmailConfirmStatus.IN_PROGRESS &&
                user.accountStatus == AccountStatus.INACTIVE) {

            return flowOf(AccountResolution.MailVerification)
        }

        val accountType = user.identity?.accountType

        if (accountType == null || accountType == AccountType.UNKNOWN) {
            return flowOf(AccountResolution.UserTypeSelection)
        }

        return MappedFlow(getPlatformConfig.fetchAccountType(accountType), 2)
    }
}
