/*
 * Routes transaction-history display states into ProfileTransactionsHistoryFragment. Kind 0 reads
 * each value as a nullable DisplayState and then toggles the progress bar, shows an error message
 * or appends received transactions to the adapter; null and unmatched states do nothing. Any other
 * kind reacts to a non-null value by leaving the screen.
 */
package app.binding

import androidx.navigation.fragment.findNavController
import app.binding3.TransactionHistoryBinding
import app.ui.event.DisplayLoading3
import app.ui.event.DisplayState
import app.ui.event.DisplayTransactionsHistory
import app.ui.event.ErrorMessageIdAlertState
import extensions.setVisible
import com.draririo.ev.msp.fragments.profile.ProfileTransactionsHistoryFragment
import kotlin.jvm.internal.Lambda

class TransactionHistoryEventHandler(
    private val fragment: ProfileTransactionsHistoryFragment,
    private val kind: Int
): Lambda<Unit>(1), kotlin.jvm.functions.Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val state = p1 as DisplayState?
                when (state) {
                    is DisplayLoading3 -> {
                        val progress = (fragment.getViewBinding() as TransactionHistoryBinding).loading
                        progress.setVisible(state.isLoading)
                    }
                    is ErrorMessageIdAlertState -> {
                        // A null errorMessageId ends invoke without showing anything.
                        val messageId = state.errorMessageId ?: return
                        fragment.showMessage(messageId.toInt())
                    }
                    is DisplayTransactionsHistory -> {
                        val adapter = fragment.adapter
                        val items = state.transactionHistoryList
                        // Items are appended, not replaced, so each DisplayTransactionsHistory
                        // adds to what is already listed: 10 shown plus 5 received gives 15.
                        for (item in items) {
                            adapter.transactions.add(item as com.draririo.ev.msp.domain.models.TransactionHistory)
                        }
                        // This refreshes the whole list, because the added positions are not
                        // reported individually.
                        adapter.notifyDataSetChanged()
                    }
                }
            }
            else -> {
                if (p1 != null) {
                    fragment.findNavController().navigateUp()
                    fragment.requireActivity().onBackPressed()
                }
            }
        }
    }
}
