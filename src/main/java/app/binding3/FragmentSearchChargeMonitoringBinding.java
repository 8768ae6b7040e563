/*
 * Inflates the search-charge-monitoring layout and binds its views into final fields. inflate
 * builds the view without attaching it, adds it to the parent if asked, then looks up each
 * required child by id in a fixed order. It calls the constructor only once every lookup has
 * succeeded. The first child not found ends the chain and throws a NullPointerException carrying
 * that child's resource name. getRoot returns the ConstraintLayout the layout inflated to.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draririo.ev.msp.slms.R;
import com.draririo.ev.msp.views.InputFormView;

public final class FragmentSearchChargeMonitoringBinding implements ViewBinding {

    public final ConstraintLayout root;
    public final AppCompatTextView anonymousChargeButton;
    public final AppCompatButton chargeButton;
    public final InputFormView codeInput;
    public final InputFormView emailInput;
    /**
     * A ConstraintLayout Group, which sets the visibility of the views it references together;
     * trackingCodeGroup below is the same kind of widget.
     */
    public final Group emailAndCodeGroup;
    public final AppCompatTextView explanations;
    public final InputFormView trackingCodeInput;
    public final Group trackingCodeGroup;

    /**
     * The constructor takes fewer views than inflate looks up. The code label and both guidelines
     * must exist for inflate to succeed but are not passed here, so the explanations view arrives
     * as the second text view argument.
     */
    public FragmentSearchChargeMonitoringBinding(ConstraintLayout constraintLayout, AppCompatTextView appCompatTextView, AppCompatButton appCompatButton, InputFormView inputFormView, InputFormView inputFormView2, Group group, AppCompatTextView appCompatTextView2, InputFormView inputFormView3, Group group2) {
        this.root = constraintLayout;
        this.anonymousChargeButton = appCompatTextView;
        this.chargeButton = appCompatButton;
        this.codeInput = inputFormView;
        this.emailInput = inputFormView2;
        this.emailAndCodeGroup = group;
        this.explanations = appCompatTextView2;
        this.trackingCodeInput = inputFormView3;
        this.trackingCodeGroup = group2;
    }

    public static FragmentSearchChargeMonitoringBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passing the parent with false gives the root the parent's layout params without
        // attaching it; the explicit addView then attaches it only on request, which needs a
        // non-null viewGroup.
        View view = inflater.inflate(R.layout.fragment_search_charge_monitoring, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }

        // id always holds the last looked-up view, so it names the missing one on failure
        int id = R.id.fragmentSearchChargeMonitoringAnonymousChargeButton;
        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);

        if (appCompatTextView != null) {
            id = R.id.fragmentSearchChargeMonitoringButton;
            AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(view, id);

            if (appCompatButton != null) {
                id = R.id.fragmentSearchChargeMonitoringCodeInputForm;
                InputFormView inputFormView = (InputFormView) ViewBindings.findChildViewById(view, id);

                if (inputFormView != null) {
                    // The code label is required: if the layout lacks it the binding throws, even
                    // though the view is never stored.
                    id = R.id.fragmentSearchChargeMonitoringCodeLabel;
                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, id);

                    if (appCompatTextView2 != null) {
                        id = R.id.fragmentSearchChargeMonitoringEmail;
                        InputFormView inputFormView2 = (InputFormView) ViewBindings.findChildViewById(view, id);

                        if (inputFormView2 != null) {
                            id = R.id.fragmentSearchChargeMonitoringEmailAndCodeGroup;
                            Group group = (Group) ViewBindings.findChildViewById(view, id);

                            if (group != null) {
                                id = R.id.fragmentSearchChargeMonitoringExplanations;
                                AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(view, id);

                                if (appCompatTextView3 != null) {
                                    // Both guidelines are only checked for presence and then
                                    // dropped, so removing either from the layout makes inflate
                                    // throw.
                                    id = R.id.fragmentSearchChargeMonitoringLeftGuideline;
                                    Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, id);

                                    if (guideline != null) {
                                        id = R.id.fragmentSearchChargeMonitoringRightGuideline;
                                        Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(view, id);

                                        if (guideline2 != null) {
                                            id = R.id.fragmentSearchChargeMonitoringTrackingCode;
                                            InputFormView inputFormView3 = (InputFormView) ViewBindings.findChildViewById(view, id);

                                            if (inputFormView3 != null) {
                                                id = R.id.fragmentSearchChargeMonitoringTrackingCodeGroup;
                                                Group group2 = (Group) ViewBindings.findChildViewById(view, id);

                                                if (group2 != null) {
                                                    // The root cast assumes the layout's top element is
                                                    // a ConstraintLayout; otherwise this line throws
                                                    // ClassCastException instead of the
                                                    // NullPointerException below.
                                                    return new FragmentSearchChargeMonitoringBinding((ConstraintLayout) view, appCompatTextView, appCompatButton, inputFormView, inputFormView2, group, appCompatTextView3, inputFormView3, group2);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null. getResourceName turns the id into its full
        // package:type/entry name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
