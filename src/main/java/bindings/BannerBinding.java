// Written from its caller BannerView: the view binding of layout banner_view.
package bindings;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Keeps the banner's root, its label and its main view, and getRoot returns rootView.
 */
public final class BannerBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatTextView labelView;
    /** The root again, as the layout's main view. */
    public final ConstraintLayout mainView;

    /**
     * rootView and mainView are separate arguments, so the binding holds whatever the caller
     * passes for each.
     */
    public BannerBinding(ConstraintLayout rootView, AppCompatTextView labelView, ConstraintLayout mainView) {
        this.rootView = rootView;
        this.labelView = labelView;
        this.mainView = mainView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
