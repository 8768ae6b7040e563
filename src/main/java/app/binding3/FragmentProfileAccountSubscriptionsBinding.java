// Written from its callers (app/binding/SubscriptionsBindingInflater calls bind(view); ProfileAccountSubscriptionsFragment and
// SubscriptionsEventHandler read the list, the empty view, the add button and the deletion banner and explanations): view binding
// of fragment_profile_account_subscriptions.
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.binding.SubscriptionsBindingInflater;
import com.draririo.ev.msp.slms.R;
import com.draririo.ev.msp.views.EmptySectionView;

/**
 * Built by bind from an already inflated layout, by inflate through SubscriptionsBindingInflater,
 * or directly by the constructor. The two deletion fields are plain Views, so using anything
 * beyond View methods on them needs a cast.
 */
public final class FragmentProfileAccountSubscriptionsBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final RecyclerView fragmentProfileAccountSubscriptionsRv;
    public final EmptySectionView fragmentProfileAccountSubscriptionsEmptyView;
    public final AppCompatButton fragmentProfileAccountSubscriptionsAddBt;
    public final View fragmentProfileAccountSubscriptionsDeletionExplanations;
    public final View fragmentProfileAccountSubscriptionsDeletionBanner;

    public FragmentProfileAccountSubscriptionsBinding(ConstraintLayout rootView, RecyclerView list, EmptySectionView emptyView,
                                                      AppCompatButton addBt, View deletionExplanations, View deletionBanner) {
        this.rootView = rootView;
        this.fragmentProfileAccountSubscriptionsRv = list;
        this.fragmentProfileAccountSubscriptionsEmptyView = emptyView;
        this.fragmentProfileAccountSubscriptionsAddBt = addBt;
        this.fragmentProfileAccountSubscriptionsDeletionExplanations = deletionExplanations;
        this.fragmentProfileAccountSubscriptionsDeletionBanner = deletionBanner;
    }

    public static FragmentProfileAccountSubscriptionsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return SubscriptionsBindingInflater.INSTANCE.invoke(inflater, parent, attachToParent);
    }

    /** Fails naming the first view the layout lacks. */
    public static FragmentProfileAccountSubscriptionsBinding bind(View view) {
        // The order in this array is both the order of checking and the order of the constructor
        // arguments below. Reordering it without changing the indices in the constructor call
        // would swap fields.
        int[] ids = {R.id.fragmentProfileAccountSubscriptionsRv, R.id.fragmentProfileAccountSubscriptionsEmptyView,
                R.id.fragmentProfileAccountSubscriptionsAddBt, R.id.fragmentProfileAccountSubscriptionsDeletionExplanations,
                R.id.fragmentProfileAccountSubscriptionsDeletionBanner};
        for (int id : ids) {
            // View.findViewById also matches view itself, unlike ViewBindings.findChildViewById.
            // The first id not found stops the loop. For example, if the empty view and the add
            // button are both absent, the message names
            // fragmentProfileAccountSubscriptionsEmptyView and the add button is never checked.
            if (view.findViewById(id) == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
            }
        }
        // Every view is looked up a second time here, after the check. Each result goes to a typed
        // parameter, so a view of the wrong class throws ClassCastException, and so does a root
        // that is not a ConstraintLayout.
        return new FragmentProfileAccountSubscriptionsBinding((ConstraintLayout) view, view.findViewById(ids[0]), view.findViewById(ids[1]),
                view.findViewById(ids[2]), view.findViewById(ids[3]), view.findViewById(ids[4]));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
