/*
 * Binds a NestedScrollView root and one button. inflate hands its three arguments to another
 * class's inflater, and getRoot returns the scroll view.
 */
package app.binding3;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

public final class ScrollButtonBinding implements ViewBinding {

    public final NestedScrollView scrollView;
    public final AppCompatButton button;
    // Written from its caller (ProfileAccountAddressInformationFragment): the continue button under its layout name, and inflate.
    public final AppCompatButton fragmentBillingAddressContinueBt;

    public static ScrollButtonBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attach) {
        // Whether the result is attached to parent is decided inside the called inflater, which
        // receives attach unchanged.
        return app.binding.AddressInformationBindingInflater.INSTANCE.invoke(inflater, parent, attach);
    }

    public ScrollButtonBinding(NestedScrollView nestedScrollView, AppCompatButton appCompatButton) {
        this.scrollView = nestedScrollView;
        this.button = appCompatButton;
        // The same button is stored in both button and fragmentBillingAddressContinueBt, so either
        // field reaches one view.
        this.fragmentBillingAddressContinueBt = appCompatButton;
    }

    @Override
    public final View getRoot() {
        return this.scrollView;
    }

}
