// Written from its callers (PaymentMeansAdapter, kind 24: the popup menu of a payment mean row, payment_means_menu). Each entry
// posts the event PaymentMeansEventHandler turns into the next step: delete -> confirm dialog, modify (SEPA/BACS only) -> the
// mandate modification page, set as default (not for the default mean) -> confirm popup.
package app.platform;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import app.domain.PaymentMean;
import app.ui.adapters.PaymentMeansAdapter;
import app.ui.event.DisplayBacsViewState;
import app.ui.event.DisplayConfirmCardDeletion;
import app.ui.event.DisplaySepaView;
import app.ui.event.DisplaySetToDefaultPopup;
import app.viewmodel.PaymentMeansViewModel2;

import com.draririo.ev.msp.domain.models.PaymentMeanType;
import com.draririo.ev.msp.slms.R;

public final class MenuCallback implements PopupMenu.OnMenuItemClickListener {
    private final PaymentMeansAdapter adapter;
    /**
     * Selects the behavior: only the value 24 handles clicks, and any other value makes every
     * click return false.
     */
    private final int kind;
    private final PaymentMean paymentMean;

    public MenuCallback(PaymentMeansAdapter adapter, int kind, PaymentMean paymentMean) {
        this.adapter = adapter;
        this.kind = kind;
        this.paymentMean = paymentMean;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Returning false tells PopupMenu the click was not handled.
        if (kind != 24) {
            return false;
        }
        // Fetched on each click, after the kind check, so other kinds never touch the adapter's
        // listener; every branch below posts exactly one event to paymentMeanEvents.
        PaymentMeansViewModel2 viewModel = adapter.paymentMeansActionListener.createViewModel();
        int id = item.getItemId();
        if (id == R.id.paymentMeansMenuDelete) {
            viewModel.paymentMeanEvents.setValue(new DisplayConfirmCardDeletion(paymentMean.id));
        } else if (id == R.id.paymentMeansMenuModify) {
            // PaymentMeanType.GB opens the BACS view, and every other type, not only SEPA, opens
            // the SEPA view; both carry the user id and the mean id.
            viewModel.paymentMeanEvents.setValue(paymentMean.type == PaymentMeanType.GB
                    ? new DisplayBacsViewState(paymentMean.userId, paymentMean.id)
                    : new DisplaySepaView(paymentMean.userId, paymentMean.id));
        } else if (id == R.id.paymentMeansMenuDefault) {
            viewModel.paymentMeanEvents.setValue(new DisplaySetToDefaultPopup(paymentMean.id));
        } else {
            // An item id outside the three menu entries posts nothing and reports the click as
            // unhandled.
            return false;
        }
        // true marks the click handled after any of the three posted events.
        return true;
    }
}
