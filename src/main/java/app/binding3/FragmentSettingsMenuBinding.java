/*
 * Inflates the settings menu layout, optionally attaches it to the parent, and binds its single
 * RecyclerView. inflate throws a NullPointerException naming the id when the list is absent, and
 * getRoot returns the inflated ConstraintLayout.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draririo.ev.msp.slms.R;

public final class FragmentSettingsMenuBinding implements ViewBinding {

    public final ConstraintLayout root;
    public final RecyclerView recyclerView;

    public FragmentSettingsMenuBinding(ConstraintLayout constraintLayout, RecyclerView recyclerView2) {
        this.root = constraintLayout;
        this.recyclerView = recyclerView2;
    }

    public static FragmentSettingsMenuBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passing the parent with false gives the root the parent's layout params without
        // attaching it; the explicit addView then attaches it only on request.
        View view = inflater.inflate(R.layout.fragment_settings_menu, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }

        int id = R.id.fragmentSettingsMenuRV;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);

        if (recyclerView != null) {
            // The inflated view must be a ConstraintLayout, or this cast throws.
            return new FragmentSettingsMenuBinding((ConstraintLayout) view, recyclerView);
        }

        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

}
