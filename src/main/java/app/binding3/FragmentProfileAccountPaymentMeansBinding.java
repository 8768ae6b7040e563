// Written from its callers (app/binding/PaymentMeansBindingInflater builds it; ProfileAccountPaymentMeansFragment reads the add
// button, the empty view, the filled group and the list): view binding of fragment_profile_account_payment_means.
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.binding.PaymentMeansBindingInflater;
import com.draririo.ev.msp.views.EmptySectionView;

/**
 * Made either by the constructor directly or through inflate. inflate hands the work to
 * PaymentMeansBindingInflater's singleton and returns whatever instance it builds.
 */
public final class FragmentProfileAccountPaymentMeansBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatButton fragmentProfileAccountPaymentMeansAddBt;
    public final EmptySectionView fragmentProfileAccountPaymentMeansEmptyView;
    /**
     * Holds the constructor's filledGroup argument under this name. As a ConstraintLayout Group,
     * setting its visibility changes every view it references at once.
     */
    public final Group placeholderGroup;
    public final RecyclerView fragmentProfileAccountPaymentMeansRV;

    /**
     * The arguments are stored exactly as given, with no null checks.
     */
    public FragmentProfileAccountPaymentMeansBinding(ConstraintLayout rootView, AppCompatButton addBt, EmptySectionView emptyView,
                                                     Group filledGroup, RecyclerView list) {
        this.rootView = rootView;
        this.fragmentProfileAccountPaymentMeansAddBt = addBt;
        this.fragmentProfileAccountPaymentMeansEmptyView = emptyView;
        this.placeholderGroup = filledGroup;
        this.fragmentProfileAccountPaymentMeansRV = list;
    }

    /**
     * Passes the three arguments through unchanged, so whether the view is attached to parent, and
     * what a null parent does, depend on PaymentMeansBindingInflater.
     */
    public static FragmentProfileAccountPaymentMeansBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return PaymentMeansBindingInflater.INSTANCE.invoke(inflater, parent, attachToParent);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
