// Written from its callers (app/binding/ProfileBindingInflater builds it; ProfileFragment inflates it and reads the pager): view binding of fragment_profile.
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.binding.ProfileBindingInflater;

/**
 * Two final fields set once in the constructor; no method here configures the ViewPager2, so its
 * adapter and pages are set up by whoever reads the field.
 */
public final class ProfileBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ViewPager2 fragmentProfileViewPager;

    public ProfileBinding(ConstraintLayout rootView, ViewPager2 fragmentProfileViewPager) {
        this.rootView = rootView;
        this.fragmentProfileViewPager = fragmentProfileViewPager;
    }

    /**
     * A static inflate with the usual view-binding signature. It builds nothing itself: it passes
     * all three arguments unchanged to ProfileBindingInflater.INSTANCE and returns that result as
     * is.
     */
    public static ProfileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return ProfileBindingInflater.INSTANCE.invoke(inflater, parent, attachToParent);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
