// Written by hand (view binding of fragment_general_view_pager) from its callers: LanguageFragment inflates it and reads
// languageSpinner; app/settings/help/GeneralViewPagerBindingInflater names the spinner fragmentGeneralViewPagerDropDownMenu.
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draririo.ev.msp.slms.R;

public final class GeneralViewPagerBinding implements ViewBinding {

    public final ConstraintLayout root;
    public final AppCompatSpinner languageSpinner;

    public GeneralViewPagerBinding(ConstraintLayout root, AppCompatSpinner languageSpinner) {
        this.root = root;
        this.languageSpinner = languageSpinner;
    }

    public static GeneralViewPagerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_general_view_pager, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        int id = R.id.fragmentGeneralViewPagerDropDownMenu;
        AppCompatSpinner spinner = (AppCompatSpinner) ViewBindings.findChildViewById(view, id);
        if (spinner != null) {
            return new GeneralViewPagerBinding((ConstraintLayout) view, spinner);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
