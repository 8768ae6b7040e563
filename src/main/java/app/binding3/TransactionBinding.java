// Written from its caller (TransactionActivity.createBinding): the view binding of activity_transactions.
package app.binding3;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.draririo.ev.msp.views.ProgressBarView;

import databinding.FavoriteMenuBinding;

/**
 * header is a nested FavoriteMenuBinding rather than a View, so its views are reached through that
 * binding's own fields.
 */
public final class TransactionBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final FavoriteMenuBinding header;
    public final ProgressBarView loadingView;

    /**
     * The three arguments are stored without null checks and never changed afterwards.
     */
    public TransactionBinding(ConstraintLayout root, FavoriteMenuBinding header, ProgressBarView loadingView) {
        this.root = root;
        this.header = header;
        this.loadingView = loadingView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
