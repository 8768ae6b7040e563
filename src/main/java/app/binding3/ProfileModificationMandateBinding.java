// Written for the build (a view binding of layout fragment_profile_modification_mandate, also spelled
// com.draririo.ev.msp.databinding.FragmentProfileModificationMandateBinding): the views app/ui3/MandateBindingInflater keeps and the
// mandate screens read (ProfileModificationBaseFragment: form, defaultSwitch, the submit button; ModificationSepa/BacsFragment: paymentOption).
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import app.ui3.MandateBindingInflater;
import com.draririo.ev.msp.views.MandateInputView;

/**
 * A view binding whose one MandateInputView is held in two fields, while the other views each have
 * a single field.
 */
public final class ProfileModificationMandateBinding implements ViewBinding {
    public final NestedScrollView rootView;
    public final AppCompatCheckBox defaultSwitch;
    /** The mandate input; the screens call it form (its listener) and paymentOption (its scheme). */
    public final MandateInputView form;
    /**
     * paymentOption has no constructor parameter of its own: it is assigned the same form
     * argument, so it is always the same object as form, and a scheme set through it and a
     * listener set through form act on one view.
     */
    public final MandateInputView paymentOption;
    public final AppCompatButton fragmentProfileModificationMandateSubmitBt;
    public final Group fragmentSaveAsDefaultGroup;

    /**
     * Five parameters fill six fields: form fills both form and paymentOption, and submitButton
     * and saveAsDefaultGroup go into the id-named fields.
     */
    public ProfileModificationMandateBinding(NestedScrollView rootView, AppCompatCheckBox defaultSwitch, MandateInputView form,
                                             AppCompatButton submitButton, Group saveAsDefaultGroup) {
        this.rootView = rootView;
        this.defaultSwitch = defaultSwitch;
        this.form = form;
        this.paymentOption = form;
        this.fragmentProfileModificationMandateSubmitBt = submitButton;
        this.fragmentSaveAsDefaultGroup = saveAsDefaultGroup;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ProfileModificationMandateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Builds a new MandateBindingInflater on every call, where the other bindings' inflate
        // methods go through an INSTANCE, and returns its result with the three arguments passed
        // through unchanged.
        return new MandateBindingInflater().invoke(inflater, parent, attachToParent);
    }
}
