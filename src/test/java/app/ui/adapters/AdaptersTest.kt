/*
 * Robolectric tests that bind the app's list adapters one position at a time and read what ends up
 * on the item views. The bound helper calls onCreateViewHolder and onBindViewHolder directly
 * against a themed parent, skipping RecyclerView layout and recycling, so each call yields a new
 * holder. The tests cover the width and gravity rules of the power labels, the selection shading
 * and click reports of the subscription rows, the empty-state toggle, and the regex rules that
 * colour activation tags.
 */
package app.ui.adapters

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.charging.uimodel.PasswordTagState
import app.charging.uimodel.StatusColor
import app.models.ContractStatus
import com.draririo.ev.msp.domain.models.TokenDetailSubscription
import com.draririo.ev.msp.domain.models.account.UserContract
import com.draririo.ev.msp.slms.R
import com.draririo.ev.msp.views.EmptySectionView
import listeners.SubscriptionClickListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AdaptersTest {
    /**
     * The app theme is needed so the item layouts can resolve theme attributes when they are
     * inflated.
     */
    private val context: Context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
    /**
     * The parent has a layout manager so item views inflated against it get valid layout params.
     */
    private val parent = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }

    /**
     * View type 0 is always used. Each call inflates a fresh holder, so several holders from one
     * adapter can be checked side by side.
     */
    private fun <VH : RecyclerView.ViewHolder> RecyclerView.Adapter<VH>.bound(position: Int): VH =
        onCreateViewHolder(parent, 0).also { onBindViewHolder(it, position) }

    /**
     * Keeps only the horizontal bits, using the relative mask so START and END are compared as
     * such rather than turned into LEFT and RIGHT.
     */
    private fun horizontalGravity(view: TextView) = view.gravity and Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK

    @Test
    fun powerLabelsPinTheEdgesAndShareTheRestOfTheWidth() {
        // The cast to the generic adapter type lets the bound extension return a plain ViewHolder,
        // which each check then casts to the concrete holder.
        @Suppress("UNCHECKED_CAST")
        val adapter = LabelValuePowerAdapter() as RecyclerView.Adapter<RecyclerView.ViewHolder>
        (adapter as LabelValuePowerAdapter).values = listOf(3, 7, 11, 22, 50)
        // Widths are derived from totalWidth with integer division, so the expected pixel counts
        // below are truncated results.
        adapter.totalWidth = 600

        // 5 values: each edge label gets 600 / 5 / 5 * (5 - 1) = 96 px, the middle ones (600 - 192) / 3 = 136 px.
        val first = (adapter.bound(0) as ValueViewHolder).valueView
        assertEquals("3", first.text.toString())
        assertEquals(96, first.minWidth)
        assertEquals(Gravity.START, horizontalGravity(first))
        val middle = (adapter.bound(2) as ValueViewHolder).valueView
        assertEquals(136, middle.minWidth)
        assertEquals(Gravity.CENTER_HORIZONTAL, horizontalGravity(middle))
        val last = (adapter.bound(4) as ValueViewHolder).valueView
        assertEquals(96, last.minWidth)
        assertEquals(Gravity.END, horizontalGravity(last))

        // From 6 to 9 values two items share a row: 7 values give edges of 600 / 7 / 7 * (7 - 2) = 60 px.
        adapter.values = listOf(1, 2, 3, 4, 5, 6, 7)
        assertEquals(60, (adapter.bound(0) as ValueViewHolder).valueView.minWidth)

        // Two values split the width in halves.
        adapter.values = listOf(7, 22)
        // Position 1 is the second edge label of two, so it gets half of 600.
        assertEquals(300, (adapter.bound(1) as ValueViewHolder).valueView.minWidth)
    }

    /**
     * A null serial gives a contract with no token subscriptions, which leaves the row with
     * nothing to show as a badge number.
     */
    private fun contract(id: String, name: String?, serial: String?) = UserContract(
        id, null, name, ContractStatus.ACTIVE, null, null, null, null, null, true,
        serial?.let { listOf(TokenDetailSubscription(7, "token-$id", it, null)) }, null,
    )

    /**
     * Fails the test if the row's background is not a GradientDrawable with a colour set.
     */
    private fun backgroundColor(view: View) = (view.background as GradientDrawable).color!!.defaultColor

    @Test
    fun onlyTheSelectedSubscriptionIsCheckedAndShadedAndClicksReportTheRow() {
        val clicks = mutableListOf<String>()
        val listener = object : SubscriptionClickListener {
            override fun onSubscriptionClick(userContract: UserContract) {
                clicks += "row:${userContract.id}"
            }

            override fun onSubscriptionCheckBoxClick(userContract: UserContract, checked: Boolean) {
                clicks += "check:${userContract.id}:$checked"
            }
        }
        @Suppress("UNCHECKED_CAST")
        val adapter = SubscriptionListAdapter(listener) as RecyclerView.Adapter<RecyclerView.ViewHolder>
        (adapter as SubscriptionListAdapter).contracts = listOf(contract("c1", "Home plan", "BADGE-1"), contract("c2", null, null))
        // The selection is set before binding, so each row reads it at bind time.
        adapter.selectedPosition = 1

        val shaded = ContextCompat.getColor(context, R.color.badge_row_selected_background)
        val plain = ContextCompat.getColor(context, R.color.badge_row_background)

        val first = adapter.bound(0) as SubscriptionItemViewHolder
        assertFalse(first.checkBox.isChecked)
        assertEquals(plain, backgroundColor(first.itemLayout))
        // The contract name is shown in upper case.
        assertEquals("HOME PLAN", first.nameValue.text.toString())
        assertEquals("BADGE-1", first.badgeNumberValue.text.toString())

        val second = adapter.bound(1) as SubscriptionItemViewHolder
        assertTrue(second.checkBox.isChecked)
        assertEquals(shaded, backgroundColor(second.itemLayout))
        // With no subscription, the badge number is left empty rather than keeping the text from
        // another row.
        assertEquals("", second.badgeNumberValue.text.toString())

        // A row tap and a check box tap record the position but leave the selection to the listener.
        first.itemView.performClick()
        assertEquals(0, adapter.pendingPosition)
        second.checkBox.performClick()
        assertEquals(1, adapter.pendingPosition)
        assertEquals(1, adapter.selectedPosition)
        // The check box was checked, so the click reports false, the new state, while the
        // selection stays on row 1.
        assertEquals(listOf("row:c1", "check:c2:false"), clicks)
    }

    @Test
    fun emptyStateShowsTheEmptyViewOnlyWhileTheListIsEmpty() {
        val recycler = RecyclerView(context)
        val adapter = LabelValuePowerAdapter()
        adapter.values = emptyList()
        recycler.adapter = adapter
        val emptyView = EmptySectionView(context, null)
        // The observer is built with a null third argument, and only the recycler and the empty
        // view are checked.
        val observer = EmptyStateObserver(recycler, emptyView, null)
        adapter.registerAdapterDataObserver(observer)

        // Registering the observer does not report the current state, so the first evaluation is
        // triggered by hand.
        observer.updateEmptyState()
        assertEquals(View.VISIBLE, emptyView.visibility)
        assertEquals(View.GONE, recycler.visibility)

        adapter.values = listOf(10, 20)
        adapter.notifyDataSetChanged()
        // No explicit update here: notifyDataSetChanged reaches the observer, which swaps the two
        // views.
        assertEquals(View.GONE, emptyView.visibility)
        assertEquals(View.VISIBLE, recycler.visibility)
    }

    @Test
    fun activationTagsTurnGreenOnlyForRulesTheWholeValueMatches() {
        val adapter = ActivationStatusAdapter()
        adapter.items = listOf(
            PasswordTagState(Regex(".{8,}"), "8 characters"),
            PasswordTagState(Regex("\\d+"), "digits only"),
        )
        // The value is eight characters, so the first rule matches the whole of it.
        adapter.filterValue = "abc12345"

        val green = ContextCompat.getColor(context, StatusColor.Green.textColor)
        val grey = ContextCompat.getColor(context, StatusColor.GreyAvailable.textColor)
        // The holder is created by hand and bound with the value already set, so its colour
        // reflects that value.
        val matched = adapter.onCreateViewHolder(parent, 0) as NetworkStatusViewHolder
        adapter.onBindViewHolder(matched, 0)
        assertEquals("8 characters", matched.statusLabel.text.toString())
        assertEquals(green, matched.statusLabel.currentTextColor)

        // "\d+" finds digits in the value but does not match all of it, so the rule stays grey.
        val unmatched = adapter.onCreateViewHolder(parent, 0) as NetworkStatusViewHolder
        adapter.onBindViewHolder(unmatched, 1)
        assertEquals(grey, unmatched.statusLabel.currentTextColor)
    }
}
