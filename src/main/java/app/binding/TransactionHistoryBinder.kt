/*
 * Inflates the transaction-history layout and wraps its views in a TransactionHistoryBinding. The
 * root is inflated unattached and added to the container only when attach is true. Each required
 * child is then looked up by ID, and the first missing one throws a NullPointerException naming
 * its resource. The shared INSTANCE lets callers pass this object wherever a (LayoutInflater,
 * ViewGroup?, Boolean) function is expected.
 */
package app.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding3.TransactionHistoryBinding
import com.draririo.ev.msp.slms.R
import com.draririo.ev.msp.views.EmptySectionView
import kotlin.jvm.internal.FunctionReferenceImpl

class TransactionHistoryBinder(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, owner, name, signature, flags),
    Function3<LayoutInflater, ViewGroup?, Boolean, Any?> {

    override fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attach: Boolean
    ): TransactionHistoryBinding {
        // With attachToRoot false, the inflater still takes layout params from container but
        // returns the inflated view itself, which the lookups and the final cast rely on.
        val root = inflater.inflate(
            R.layout.fragment_profile_transaction_history,
            container,
            false
        )
        // With attach = true, a null container throws here; attach = false accepts a null
        // container.
        if (attach) container!!.addView(root)

        val emptyView = ViewBindings.findChildViewById<EmptySectionView>(
            root,
            R.id.fragmentProfileTransactionHistoryEmptyView
        ) ?: throwMissing(root, R.id.fragmentProfileTransactionHistoryEmptyView)

        val transactionsHistoryList = ViewBindings.findChildViewById<RecyclerView>(
            root,
            R.id.fragmentProfileTransactionsHistoryList
        ) ?: throwMissing(root, R.id.fragmentProfileTransactionsHistoryList)

        val loading = ViewBindings.findChildViewById<ProgressBar>(
            root,
            R.id.fragmentProfileTransactionsHistoryLoading
        ) ?: throwMissing(root, R.id.fragmentProfileTransactionsHistoryLoading)

        // guidelines must be present in the layout but are not kept in the binding
        ViewBindings.findChildViewById<Guideline>(root, R.id.fragmentTransactionsHistoryLeftGuideline)
            ?: throwMissing(root, R.id.fragmentTransactionsHistoryLeftGuideline)
        ViewBindings.findChildViewById<Guideline>(root, R.id.fragmentTransactionsHistoryRightGuideline)
            ?: throwMissing(root, R.id.fragmentTransactionsHistoryRightGuideline)

        // The cast throws ClassCastException if the layout's root is not a ConstraintLayout, after
        // all lookups have passed.
        val rootBinding = root as ConstraintLayout
        return TransactionHistoryBinding(
            rootBinding,
            emptyView,
            transactionsHistoryList,
            loading
        )
    }

    /**
     * Returns Nothing, so it can sit after the elvis operator and each val keeps a non-null type.
     * getResourceName yields the package:type/entry form, which makes the message name the missing
     * ID.
     */
    private fun throwMissing(root: View, @IdRes id: Int): Nothing {
        val name = root.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $name")
    }

    companion object {
        @JvmField
        val INSTANCE = TransactionHistoryBinder(
            arity = 3,
            owner = TransactionHistoryBinding::class.java,
            name = "inflate",
            signature = "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/draririo/ev/msp/databinding/FragmentProfileTransactionHistoryBinding;",
            flags = 0
        )
    }
}
