/*
 * Shows a purchase reservation as a bottom sheet and hands its charge data to a PurchaseViewModel.
 * onCreateView inflates the layout, checks that every required child exists and stores the
 * children in a ProgressBinding. onViewCreated then seeds the view model's LiveData with
 * DisplayCancelButton, copies the PurchaseChargeData argument into the view model, observes that
 * LiveData and wires two click targets. onResume posts the same hideRunnable on a lazily resolved
 * Handler and onPause removes it. getBinding is valid only after onCreateView has built the
 * binding, so it must be called after that.
 */
package app.ui3;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.binding3.ProgressBinding;
import androidx.lifecycle.LifecycleOwner;
import app.main.MessageBottomSheet;
import app.maintenance.ComponentResolver;
import app.support3.DispatchRunnable;
import app.ui.event.DisplayCancelButton;
import app.viewmodel.PurchaseViewModel;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

import androidx.viewbinding.ViewBindings;

import com.draririo.ev.msp.domain.models.PurchaseChargeData;
import com.draririo.ev.msp.slms.R;

import androidx.lifecycle.LifecycleOwnerKt;

import extensions.ViewExtensions;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

import kotlin.LazyKt;

public final class PurchaseReservationFragment extends MessageBottomSheet {

    public static final EmptyPaymentHolder Companion = new EmptyPaymentHolder();

    /**
     * Set only by onCreateView, once all views are found. It is read through getBinding, which
     * throws while the field is still null.
     */
    public ProgressBinding _binding;
    /**
     * Koin view model whose owner lambda returns this fragment, so it is scoped to the fragment
     * and created on the first getViewModel2 call.
     */
    public final Lazy viewModel2$delegate;
    /**
     * Resolved on the first getHandler call. SYNCHRONIZED makes concurrent first calls share one
     * instance.
     */
    public final Lazy handler$delegate;
    public final DispatchRunnable hideRunnable;

    public PurchaseReservationFragment() {
        this.viewModel2$delegate = org.koin.androidx.viewmodel.ext.android.ViewModelLazyKt.viewModelForClass(this, kotlin.jvm.JvmClassMappingKt.getKotlinClass(PurchaseViewModel.class), null, () -> this, null, null, null);
        this.handler$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ComponentResolver(this, null, 18));
        // The same instance must be posted in onResume and removed in onPause, because
        // removeCallbacks matches by identity.
        this.hideRunnable = new DispatchRunnable(1, this);
    }

    /**
     * Launches ReservationEventCollector on the fragment's lifecycle scope. The coroutine is
     * cancelled when the fragment is destroyed, not when only its view is.
     */
    public final void collectEvents() {
        androidx.lifecycle.LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(this);
        ReservationEventCollector collector = new ReservationEventCollector(this, null);
        kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) collector);
    }

    public final ProgressBinding getBinding() {
        ProgressBinding binding = this._binding;
        if (binding != null) {
            return binding;
        }
        // Throws UninitializedPropertyAccessException naming _binding. The throw null below is
        // never reached and only satisfies the return type.
        Intrinsics.throwUninitializedPropertyAccessException("_binding");
        throw null;
    }

    public final Handler getHandler() {
        return (Handler) this.handler$delegate.getValue();
    }

    public final PurchaseViewModel getViewModel2() {
        return (PurchaseViewModel) this.viewModel2$delegate.getValue();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_purchase_reservation, container, false);
        // Tracks the view being looked up so a missing one can be reported
        int id = R.id.bottom_sheet_parent;
        // Each lookup is nested under the previous one, so the first absent view falls through to
        // the throw while id still names it. For example, a missing duration value leaves id at
        // fragmentPurchaseReservationDurationValue, and the message names that resource.
        ConstraintLayout bottomSheetParent = (ConstraintLayout) ViewBindings.findChildViewById(view,
                R.id.bottom_sheet_parent);
        if (bottomSheetParent != null) {
            // The layout root is assumed to be a RelativeLayout; any other root type fails this
            // cast with ClassCastException.
            RelativeLayout rootLayout = (RelativeLayout) view;
            id = R.id.fragmentPurchaseReservationBorneName;
            AppCompatTextView borneName = (AppCompatTextView) ViewBindings.findChildViewById(view,
                    R.id.fragmentPurchaseReservationBorneName);
            if (borneName != null) {
                id = R.id.fragmentPurchaseReservationButtonCancel;
                AppCompatButton cancelButton = (AppCompatButton) ViewBindings.findChildViewById(view,
                        R.id.fragmentPurchaseReservationButtonCancel);
                if (cancelButton != null) {
                    id = R.id.fragmentPurchaseReservationDurationLabel;
                    AppCompatTextView durationLabel = (AppCompatTextView) ViewBindings.findChildViewById(view,
                            R.id.fragmentPurchaseReservationDurationLabel);
                    if (durationLabel != null) {
                        id = R.id.fragmentPurchaseReservationDurationValue;
                        AppCompatTextView durationValue = (AppCompatTextView) ViewBindings.findChildViewById(view,
                                R.id.fragmentPurchaseReservationDurationValue);
                        if (durationValue != null) {
                            id = R.id.fragmentPurchaseReservationLeBottomView;
                            CoordinatorLayout bottomView = (CoordinatorLayout) ViewBindings.findChildViewById(view,
                                    R.id.fragmentPurchaseReservationLeBottomView);
                            if (bottomView != null) {
                                id = R.id.fragmentPurchaseReservationLeftGuideline;
                                // Both guidelines are only checked for presence and are not kept
                                // in the binding.
                                if ((Guideline) ViewBindings.findChildViewById(view,
                                        R.id.fragmentPurchaseReservationLeftGuideline) != null) {
                                    id = R.id.fragmentPurchaseReservationLoadingTv;
                                    AppCompatTextView loadingText = (AppCompatTextView) ViewBindings.findChildViewById(
                                            view, R.id.fragmentPurchaseReservationLoadingTv);
                                    if (loadingText != null) {
                                        id = R.id.fragmentPurchaseReservationLocationName;
                                        AppCompatTextView locationName = (AppCompatTextView) ViewBindings
                                                .findChildViewById(view, R.id.fragmentPurchaseReservationLocationName);
                                        if (locationName != null) {
                                            id = R.id.fragmentPurchaseReservationRightGuideline;
                                            if ((Guideline) ViewBindings.findChildViewById(view,
                                                    R.id.fragmentPurchaseReservationRightGuideline) != null) {
                                                id = R.id.progressBarReservation;
                                                ProgressBar progressBar = (ProgressBar) ViewBindings
                                                        .findChildViewById(view, R.id.progressBarReservation);
                                                if (progressBar != null) {
                                                    // rootLayout is passed twice, in the first and third
                                                    // argument positions.
                                                    this._binding = new ProgressBinding(rootLayout, bottomSheetParent,
                                                            rootLayout, borneName, cancelButton, durationLabel,
                                                            durationValue, bottomView, loadingText, locationName,
                                                            progressBar);
                                                    RelativeLayout root = (RelativeLayout) getBinding().getRoot();
                                                    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                                    return root;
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
        // getResourceName turns the numeric id into its package:type/name form for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Stops a pending hideRunnable from firing while the sheet is paused.
        getHandler().removeCallbacks(this.hideRunnable);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Queues hideRunnable again on every resume, pairing with the removal in onPause.
        getHandler().post(this.hideRunnable);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        PurchaseViewModel viewModel = getViewModel2();
        MutableLiveData uiState = viewModel.liveData;
        // Resets the state before the observer is attached below. LiveData delivers its latest
        // value to a newly active observer, so DisplayCancelButton is the first state it sees
        // unless something replaces it. Because this is setValue, it must run on the main thread,
        // as onViewCreated does.
        uiState.setValue(new DisplayCancelButton());
        Bundle bundle = getArguments();
        if (bundle != null) {
            Unit unit = null;
            Serializable serializable;
            // The class-checked overload used by FragmentArgs exists only on Android 13 and later.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                serializable = FragmentArgs.getPurchaseReservation(bundle);
            } else {
                serializable = bundle.getSerializable("PurchaseReservationArg");
                // The untyped lookup may return any Serializable. A value of another type becomes
                // null here, so the cast below cannot fail.
                if (!(serializable instanceof PurchaseChargeData)) {
                    serializable = null;
                }
            }
            PurchaseChargeData data = (PurchaseChargeData) serializable;
            // unit stays null when no charge data was found, and that triggers dismiss. A null
            // arguments Bundle skips both steps, so the sheet stays open without data.
            if (data != null) {
                PurchaseViewModel viewModel2 = getViewModel2();
                viewModel2.chargeData = data;
                unit = Unit.INSTANCE;
            }
            if (unit == null) {
                dismiss();
            }
        }
        LiveData event = getViewModel2().liveData;
        LifecycleOwner owner = getViewLifecycleOwner();
        // Observed with the view's lifecycle owner, so the observer is dropped when the view is
        // destroyed and added again with a new view.
        FragmentEventHandler fragmentEventHandler = new FragmentEventHandler(9, this);
        event.observe(owner, fragmentEventHandler::invoke);
        // coordinatorLayout holds the bottom view found as
        // fragmentPurchaseReservationLeBottomView.
        CoordinatorLayout root = (CoordinatorLayout) getBinding().coordinatorLayout;
        Intrinsics.checkNotNullExpressionValue(root, "fragmentPurchaseReservationLeBottomView");
        ViewExtensions.setOnClick(root, new ReservationCancelAction(this, 0));
        // actionButton holds the cancel button found as fragmentPurchaseReservationButtonCancel.
        AppCompatButton picture = (AppCompatButton) getBinding().actionButton;
        Intrinsics.checkNotNullExpressionValue(picture, "fragmentPurchaseReservationButtonCancel");
        ViewExtensions.setOnClick(picture, new ReservationCancelAction(this, 1));
    }
}
