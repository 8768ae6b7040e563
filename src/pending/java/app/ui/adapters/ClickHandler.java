/*
 * One click listener class serves two adapters, and kind chooses the branch. Kind 0 takes target
 * as a ChargeTransaction and payload as its ChargeTransactionAdapter, then sends an
 * OrderSelectedEvent carrying the transaction's order id to the adapter's click listener. Any
 * other kind takes target as a MenuAdapter and payload as a MenuItem, then passes the item's id,
 * extras and the item itself to the adapter's listener.
 */
package app.ui.adapters;

import android.os.Bundle;
import android.view.View;

import app.camera.lifecycle.Intrinsics;
import app.charging.uimodel.MenuItem;
import app.maintenance.TransactionTracker;
import app.ui.event.OrderSelectedEvent;
import com.draririo.ev.msp.domain.models.ChargeTransaction;

public final class ClickHandler implements android.view.View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object payload;

    public ClickHandler(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        Object payload = this.payload;
        Object target = this.target;
        switch (kind) {
            case 0:
                // target and payload swap roles between the branches; a pair of the wrong types
                // fails the cast with ClassCastException.
                ChargeTransaction chargeTransaction = (ChargeTransaction) target;
                ChargeTransactionAdapter chargeTransactionAdapter = (ChargeTransactionAdapter) payload;
                Intrinsics.checkNotNullParameter(chargeTransaction, "$currentItem");
                Intrinsics.checkNotNullParameter(chargeTransactionAdapter, "this$0");
                TransactionTracker.DEFAULT_VARIABLE.getClass();
                OrderSelectedEvent orderSelectedEvent = new OrderSelectedEvent(chargeTransaction.orderId);
                chargeTransactionAdapter.clickListener.onEvent(orderSelectedEvent);
                return;
            default:
                MenuAdapter menuAdapter = (MenuAdapter) target;
                MenuItem menuItem = (MenuItem) payload;
                Intrinsics.checkNotNullParameter(menuAdapter, "this$0");
                Intrinsics.checkNotNullParameter(menuItem, "$item");
                int itemId = menuItem.itemId;
                Bundle bundle = menuItem.extras;
                menuAdapter.listener.onMenuItemClicked(itemId, bundle, menuItem);
                return;
        }
    }
}
