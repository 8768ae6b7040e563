/*
 * Shows the sign-up loading state, then hands each payment-means result for the chosen account
 * type to AccountTypeCollector.
 */
package app.viewmodel

import app.ui.event.LoadingState as ShowLoading
import com.draririo.ev.msp.domain.models.account.AccountType

/**
 * SignUpViewModel2; hesap türü senkronizasyon eklentisi.
 */
suspend fun SignUpViewModel2.accountTypeSync(accountType: AccountType) {
    authState.postValue(ShowLoading(true))
    // This suspends until the flow completes, so the caller resumes only after the last result.
    getPlatformConfig.observePaymentMeansByType(accountType).collect(
        AccountTypeCollector(this, accountType, 0)
    )
}

