// Written from its callers (AccountTypeSelectionFragment sets items and listener, AccountTypeSelectionObserver hands it the
// loaded types): the account type list, which exists nowhere in the first commit. Each row shows the type's label; a tap
// on PERSONAL asks for confirmation first (ShowConfirmDialog), another type goes on to its additional information.
package app.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView
import app.charging.uimodel.AccountTypeUiModel
import app.ui.event.SelectAccountType
import app.ui.event.ShowConfirmDialog
import app.ui3.AccountTypeSelectionFragmentRef
import com.draririo.ev.msp.domain.models.account.AccountType
import com.draririo.ev.msp.slms.R

/**
 * Rows come from items and taps report through listener's fragment view model; until the caller
 * sets both, the list is empty and taps do nothing.
 */
class AccountTypeAdapter : RecyclerView.Adapter<AccountTypeAdapter.Row>() {

    /**
     * The whole row is one button, which serves as both the label and the click target.
     */
    class Row(val label: AppCompatButton) : RecyclerView.ViewHolder(label)

    /** Setting the list redraws the rows. */
    var items: List<Any?> = emptyList()
        set(value) {
            field = value
            /**
             * The setter redraws every row, so assigning the same list again still rebinds all of
             * them.
             */
            notifyDataSetChanged()
        }

    @JvmField
    var listener: AccountTypeSelectionFragmentRef? = null

    override fun getItemCount() = items.size

    /**
     * Inflated with attachToRoot false because RecyclerView attaches the row itself; the cast
     * needs item_account_type's root to be an AppCompatButton.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Row(LayoutInflater.from(parent.context).inflate(R.layout.item_account_type, parent, false) as AppCompatButton)

    override fun onBindViewHolder(holder: Row, position: Int) {
        // Every entry must be an AccountTypeUiModel, or binding its row throws ClassCastException.
        val item = items[position] as AccountTypeUiModel
        // -1 marks a model with no label resource, so that row shows the enum constant's name
        // instead, for example PERSONAL.
        holder.label.text = if (item.labelResId != -1) holder.label.context.getString(item.labelResId) else item.code.name
        holder.label.setOnClickListener {
            // The view model is fetched when the row is tapped, not when it is bound; if the
            // listener, fragment or authState is missing, the tap is dropped.
            val state = listener?.fragment?.createViewModel()?.authState ?: return@setOnClickListener
            // Assigning value directly is allowed here because click listeners run on the main
            // thread.
            state.value = if (item.code == AccountType.PERSONAL) ShowConfirmDialog else SelectAccountType(item.code)
        }
    }
}
