// Written by hand (view binding of fragment_general_view_pager) from its callers: LanguageFragment inflates it and reads
// languageSpinner; app/settings/help/GeneralViewPagerBindingInflater looks the views up and builds it.
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Unlike the other help-section bindings, inflate here calls a static inflate method on
 * GeneralViewPagerBindingInflater rather than a singleton's invoke. The class only stores what
 * that method, or another caller, passes to the constructor.
 */
public final class GeneralViewPagerBinding implements ViewBinding {

    public final ConstraintLayout root;
    /**
     * The only view besides the root, stored without a null check.
     */
    public final AppCompatSpinner languageSpinner;

    public GeneralViewPagerBinding(ConstraintLayout root, AppCompatSpinner languageSpinner) {
        this.root = root;
        this.languageSpinner = languageSpinner;
    }

    public static GeneralViewPagerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return app.settings.help.GeneralViewPagerBindingInflater.inflate(inflater, parent, attachToParent);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
