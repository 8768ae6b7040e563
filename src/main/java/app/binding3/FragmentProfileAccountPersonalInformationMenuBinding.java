// Written from its callers (app/binding/PersonalInfoMenuBindingInflater inflates the layout and calls bind; the
// personal-information menu reads recyclerView): view binding of fragment_profile_account_personal_information_menu.
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.binding.PersonalInfoMenuBindingInflater;
import com.draririo.ev.msp.slms.R;

/**
 * There are two ways in: inflate hands off to PersonalInfoMenuBindingInflater, and bind wraps a
 * view that is already inflated. rootView is stored as a plain View, so nothing depends on the
 * layout's top-level type.
 */
public final class FragmentProfileAccountPersonalInformationMenuBinding implements ViewBinding {
    public final View rootView;
    public final RecyclerView recyclerView;

    public FragmentProfileAccountPersonalInformationMenuBinding(View rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    public static FragmentProfileAccountPersonalInformationMenuBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return PersonalInfoMenuBindingInflater.INSTANCE.invoke(inflater, parent, attachToParent);
    }

    /**
     * ViewBindings.findChildViewById searches only the children of view and their descendants,
     * never view itself, and it returns null when view is not a ViewGroup. So passing the list
     * itself or a leaf view fails. The exception message carries the full package:id/name resource
     * name that getResourceName supplies.
     */
    public static FragmentProfileAccountPersonalInformationMenuBinding bind(View view) {
        int id = R.id.fragmentProfileAccountPersonalInformationMenuRV;
        RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        return new FragmentProfileAccountPersonalInformationMenuBinding(view, recyclerView);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
