// Written from its callers: RecapDetailsView's clicks (0 = main component, 1 = price details, 2 = arrow, 3 = idle-fee button).
package viewsupport;

import app.charging.uimodel.PurchaseData;

import com.draririo.ev.msp.views.RecapDetailsView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * One click callback for RecapDetailsView's targets: every target except 3 toggles the expanded
 * state, and target 3 hands the product's cost description link to the view's listener. It returns
 * Unit so Kotlin can call it as () -> Unit.
 */
public final class RecapClickHandler implements Function0<Unit> {
    public final RecapDetailsView view;
    public final int target;

    public RecapClickHandler(RecapDetailsView view, int target) {
        this.view = view;
        this.target = target;
    }

    @Override
    public Unit invoke() {
        if (target != 3) {
            RecapDetailsView.toggleExpanded(view);
        } else {
            // The idle-fee button shows only when the product has a cost description link.
            PurchaseData details = view.details;
            String link = details != null && details.product != null ? details.product.costDescriptionLink : null;
            // If details, product or link is null, or there is no listener, the click does
            // nothing.
            if (link != null && view.listener != null) {
                view.listener.onIdleFeeAction(link);
            }
        }
        return Unit.INSTANCE;
    }
}
