// Written from its callers (app/binding/EmployerHostingBindingInflater builds it; EmployerHostingFragment and the employer hosting
// handlers read its views; the fragment names the e-mail field networkSelector, the list recyclerView and the root swipeRefresh):
// view binding of fragment_employer_hosting.
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import app.binding.EmployerHostingBindingInflater;
import com.draririo.ev.msp.views.InputFormView;

/**
 * Holds the employer hosting screen's views and offers a static inflate that hands the work to
 * EmployerHostingBindingInflater. This lets Java code build it the same way generated bindings are
 * built.
 */
public final class EmployerHostingBinding implements ViewBinding {
    public final SwipeRefreshLayout rootView;
    public final ConstraintLayout fragmentEmployerHostingContainerEmailForm;
    public final InputFormView fragmentEmployerHostingEmailAddress;
    /**
     * Not its own argument: it is set from emailAddress, so it and
     * fragmentEmployerHostingEmailAddress name one InputFormView. Text or errors set through
     * either one show on the same view.
     */
    public final InputFormView networkSelector;
    public final AppCompatTextView fragmentEmployerHostingOfferExplanation;
    public final AppCompatButton fragmentEmployerHostingPurchaseBt;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;
    public final Group fragmentEmployerHostingRVTitleGroup;
    public final AppCompatImageButton fragmentEmployerHostingRefreshButton;
    public final AppCompatTextView fragmentEmployerHostingStatusMessage;

    /**
     * Ten parameters fill eleven view fields, since emailAddress fills two. swipeRefresh comes
     * separately from rootView even though both are SwipeRefreshLayout, so the inflater may pass
     * one layout for both.
     */
    public EmployerHostingBinding(SwipeRefreshLayout rootView, ConstraintLayout containerEmailForm, InputFormView emailAddress,
                                  AppCompatTextView offerExplanation, AppCompatButton purchaseBt, RecyclerView list,
                                  SwipeRefreshLayout swipeRefresh, Group listTitleGroup, AppCompatImageButton refreshButton,
                                  AppCompatTextView statusMessage) {
        this.rootView = rootView;
        this.fragmentEmployerHostingContainerEmailForm = containerEmailForm;
        this.fragmentEmployerHostingEmailAddress = emailAddress;
        this.networkSelector = emailAddress;
        this.fragmentEmployerHostingOfferExplanation = offerExplanation;
        this.fragmentEmployerHostingPurchaseBt = purchaseBt;
        this.recyclerView = list;
        this.swipeRefresh = swipeRefresh;
        this.fragmentEmployerHostingRVTitleGroup = listTitleGroup;
        this.fragmentEmployerHostingRefreshButton = refreshButton;
        this.fragmentEmployerHostingStatusMessage = statusMessage;
    }

    /**
     * parent and attachToParent go straight to the inflater. Whether the root is added to parent
     * is decided there, not here.
     */
    public static EmployerHostingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Calls invoke on the inflater's shared INSTANCE and returns its binding unchanged.
        return EmployerHostingBindingInflater.INSTANCE.invoke(inflater, parent, attachToParent);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
