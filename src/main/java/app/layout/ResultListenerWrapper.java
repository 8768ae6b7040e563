// Written from its callers: R8 merged several two-argument lambdas into this one class, picked by kind (LocationFilterFunction: kind 8, the
// bookmark-order comparison; FavoriteFragment 9, PaymentMeanSubscriptionSelectionFragment2 11, MapFragment 12, MessageBottomSheet 14: fragment
// result listeners). The kinds whose callers are in the build are here; the screens' kinds come with them.
package app.layout;

import com.draririo.ev.msp.domain.models.Location;
import java.util.List;
import kotlin.jvm.functions.Function2;

/**
 * kind chooses what this object does and owner what it acts on. invoke serves kind 8 as a sort
 * comparison, and kinds 9, 12 and 14 as fragment result listeners whose second argument is the
 * result Bundle. onMandateChanged serves only kind 11. owner is cast to the type its kind expects,
 * so a mismatched pair fails with ClassCastException when called, and an unknown kind throws
 * IllegalArgumentException.
 */
public final class ResultListenerWrapper implements Function2<Object, Object, Object>, listeners.MandateInputListener {
    public final int kind;
    public final Object owner;

    public ResultListenerWrapper(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object invoke(Object first, Object second) {
        switch (kind) {
            case 8: {
                // Two locations compare by the place of their id in the bookmark id list (the owner), so a sort follows that list.
                List bookmarks = (List) owner;
                // With bookmarks [b, a], a location with id a gets index 1 and one with id b gets
                // index 0, so b sorts first. An id not in the list gets -1 and sorts before every
                // bookmarked one.
                return Integer.compare(bookmarks.indexOf(((Location) first).id), bookmarks.indexOf(((Location) second).id));
            }
            case 9:
                // FavoriteFragment's listener for the favourite menu's result (ARG_FAVORITE_KEY): the chosen action on a favourite.
                app.ui3.FavoriteActionResultKt.applyFavoriteAction((com.draririo.ev.msp.fragments.FavoriteFragment) owner, (android.os.Bundle) second);
                return kotlin.Unit.INSTANCE;
            case 12:
                // MapFragment's listener for a result sent to the map (ARG_MAP_KEY): the location of the id it names is selected.
                ((com.draririo.ev.msp.fragments.map.MapFragment) owner).getPresenter().selectLocation(((android.os.Bundle) second).getString("idLocation"), false);
                return kotlin.Unit.INSTANCE;
            case 14:
                // MessageBottomSheet's listener for its message dialog's result (ARG_NUMBER_PHONE_KEY): the message was dismissed.
                ((app.main.MessageBottomSheet) owner).onDismissed();
                return kotlin.Unit.INSTANCE;
            default:
                throw new IllegalArgumentException("ResultListenerWrapper kind " + kind + " belongs to a screen not in the build");
        }
    }

    /** Kind 11: PaymentMeanSubscriptionSelectionFragment2's IBAN / account-number input: the typed mandate is kept for Subscribe. */
    @Override
    public void onMandateChanged(app.domain.Mandate mandate) {
        if (kind != 11) throw new IllegalArgumentException("ResultListenerWrapper kind " + kind + " is no mandate listener");
        app.viewmodel.SubscriptionPaymentViewModel viewModel = ((app.ui3.PaymentMeanSubscriptionSelectionFragment2) owner).createViewModel();
        viewModel.registrationState = mandate;
        // A null mandate, or one without firstParameter, leaves the payment not ready.
        viewModel.paymentReady = mandate != null && mandate.firstParameter != null;
        // Runs last so the enabled state reflects the new mandate and readiness.
        viewModel.updateContinueEnabled();
    }
}
