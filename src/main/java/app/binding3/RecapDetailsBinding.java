/*
 * Pairs a ConstraintLayout root with a button and a RecapDetailsView. The constructor only stores
 * the three views, so they must already be inflated and found, and getRoot returns the root.
 */
package app.binding3;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.draririo.ev.msp.views.RecapDetailsView;

public final class RecapDetailsBinding implements ViewBinding {

    public final ConstraintLayout root;
    public final AppCompatButton button;
    public final RecapDetailsView recapDetails;

    public RecapDetailsBinding(ConstraintLayout constraintLayout, AppCompatButton appCompatButton, RecapDetailsView recapDetailsView) {
        this.root = constraintLayout;
        this.button = appCompatButton;
        this.recapDetails = recapDetailsView;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

}
