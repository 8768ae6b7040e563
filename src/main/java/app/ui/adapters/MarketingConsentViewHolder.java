/*
 * Finds the label and switch of a consent row and fails fast, naming the resource of the first
 * required child that is absent.
 */
package app.ui.adapters;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.draririo.ev.msp.slms.R;
import org.jetbrains.annotations.NotNull;
import androidx.viewbinding.ViewBindings;

public final class MarketingConsentViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

    @NotNull
    public final AppCompatTextView labelText;

    @NotNull
    public final SwitchCompat consentSwitch;

    public MarketingConsentViewHolder(@NotNull View view) {
        super(view);
        // missingId always holds the ID about to be looked up, so the exception below names the
        // first view not found; the separator must exist but is not kept.
        int missingId = R.id.marketingConsentLabel;
        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.marketingConsentLabel);
        if (appCompatTextView != null) {
            missingId = R.id.marketingConsentSeparator;
            if (ViewBindings.findChildViewById(view, R.id.marketingConsentSeparator) != null) {
                missingId = R.id.marketingConsentSwitch;
                SwitchCompat switchCompat = (SwitchCompat) ViewBindings.findChildViewById(view, R.id.marketingConsentSwitch);
                if (switchCompat != null) {
                    ConstraintLayout constraintLayout = (ConstraintLayout) view;
                    this.labelText = appCompatTextView;
                    this.consentSwitch = switchCompat;
                    return;
                }
            }
        }
        // Reached only when a lookup returned null: for example, with the label found and the
        // separator absent, the message gives the separator's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
