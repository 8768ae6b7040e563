// Written from its callers (app/binding/SubscriptionsEventHandler: TransactionActivity.launchTransaction(activity, fragmentId,
// previousPage = ..., accountType = ...)): opens TransactionActivity on [fragmentId], the other extras left to their defaults.
package app.home.state

import android.content.Context
import com.draririo.ev.msp.domain.models.account.AccountType
import com.draririo.ev.msp.uiModel.PreviousPage

/**
 * Passes this launcher, the context, fragmentId, previousPage and accountType to
 * TransactionLauncher.launch, and fills every other argument with the fixed false, null and 0
 * values. Leaving out previousPage or accountType passes null.
 */
fun TransactionLauncher.launchTransaction(context: Context, fragmentId: Int, previousPage: PreviousPage? = null, accountType: AccountType? = null) =
    TransactionLauncher.launch(this, context, fragmentId, false, null, previousPage, accountType, null, null, null, 0)
