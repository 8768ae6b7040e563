// Written from its callers (ChargeTransactionAdapter's stop button, ChargeMonitoringEventHandler kind 2): stop this charge.
package app.ui.event;

import com.draririo.ev.msp.domain.models.ChargeTransaction;

/**
 * ChargeItemAction that names the charge transaction whose stop was asked for. item is final, set
 * once by the constructor, and not checked for null.
 */
public final class SwipeAction implements ChargeItemAction {
    public final ChargeTransaction item;

    public SwipeAction(ChargeTransaction item) {
        this.item = item;
    }
}
