// Written from its callers (app/ui/adapters/PaymentMeansAdapter builds it from payment_mean_row; PaymentMeanViewHolder reads its views).
package app.binding3;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * A one-to-one holder: each of the ten constructor arguments goes into exactly one final field of
 * the same name, with no aliases and no null checks.
 */
public final class PaymentMeanRowBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatTextView aliasLabel;
    public final AppCompatTextView aliasValue;
    public final AppCompatImageView icon;
    public final AppCompatImageButton menuButton;
    public final AppCompatTextView paymentDescription;
    public final AppCompatTextView paymentTitle;
    public final AppCompatTextView statusLabel;
    public final AppCompatTextView statusValue;
    public final AppCompatTextView rowTitle;

    /**
     * Seven of the parameters share the type AppCompatTextView. A swapped pair of arguments still
     * compiles and only shows as the wrong text in the wrong place, so the argument order in the
     * building call must follow this parameter list.
     */
    public PaymentMeanRowBinding(ConstraintLayout rootView, AppCompatTextView aliasLabel, AppCompatTextView aliasValue,
                                 AppCompatImageView icon, AppCompatImageButton menuButton, AppCompatTextView paymentDescription,
                                 AppCompatTextView paymentTitle, AppCompatTextView statusLabel, AppCompatTextView statusValue,
                                 AppCompatTextView rowTitle) {
        this.rootView = rootView;
        this.aliasLabel = aliasLabel;
        this.aliasValue = aliasValue;
        this.icon = icon;
        this.menuButton = menuButton;
        this.paymentDescription = paymentDescription;
        this.paymentTitle = paymentTitle;
        this.statusLabel = statusLabel;
        this.statusValue = statusValue;
        this.rowTitle = rowTitle;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
