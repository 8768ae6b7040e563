// Written from its caller (ProfileAccountOrdersFragment): the orders list and its empty view, built by AccountOrdersBindingInflater.
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import app.binding.AccountOrdersBindingInflater;
import com.draririo.ev.msp.views.EmptySectionView;

/**
 * The constructor is private, so instances come only from inflate. The class keeps the three views
 * of the EmptySectionBinding2 that the inflater returns and does not keep that binding itself.
 */
public final class FragmentProfileAccountOrdersBinding implements ViewBinding {
    public final View rootView;
    public final RecyclerView fragmentProfileAccountOrdersRv;
    public final EmptySectionView fragmentProfileAccountOrdersEmptyView;

    /**
     * Gives the generic binding's views this screen's names. Nothing is checked for null here, so
     * a view the layout lacks arrives as a null field.
     */
    private FragmentProfileAccountOrdersBinding(EmptySectionBinding2 binding) {
        this.rootView = binding.rootView;
        this.fragmentProfileAccountOrdersRv = binding.recyclerView;
        this.fragmentProfileAccountOrdersEmptyView = binding.emptySection;
    }

    public static FragmentProfileAccountOrdersBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FragmentProfileAccountOrdersBinding(AccountOrdersBindingInflater.INSTANCE.invoke(inflater, parent, attachToParent));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
