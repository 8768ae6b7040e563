/*
 * Shows the payment mean types a user can add from the profile, and starts adding the one that is
 * picked. Once the binding is ready, it sets the lazily built adapter on the recycler and observes
 * the view model's state for the lifetime of the view. It then launches the initial load in the
 * view model scope. Picking a type pushes a loading state and launches PaymentMeanFlow for that
 * type. A back-press callback is registered each time the view is created.
 */
package com.draririo.ev.msp.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedDispatcher;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.ui.adapters.PaymentMeanTypeAdapter;

import app.ui2.BaseFragment;
import app.ui2.BaseViewModel;

import com.draririo.ev.msp.domain.models.PaymentMeanType;

import app.binding3.RecyclerBinding;

import androidx.lifecycle.ViewModelKt;

import events.LoadingStateChanged;

import kotlinx.coroutines.BuildersKt;

import app.ui3.FragmentActionDispatcher;
import app.ui3.FunctionObserver;
import app.ui3.ProfilePaymentMeanAddEventHandler;
import app.ui3.ProfilePaymentMeanAddInflater;
import org.koin.androidx.viewmodel.ext.android.ViewModelLazyKt;
import kotlin.jvm.JvmClassMappingKt;

import androidx.activity.OnBackPressedDispatcherKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function3;

import listeners.PaymentMeanSelectionListener;

import app.charging.uimodel.HeaderMode;

import app.viewmodel.InitPaymentCoroutine;
import app.viewmodel.PaymentMeanFlow;
import app.viewmodel.PaymentMeansViewModel3;

public final class ProfilePaymentMeanAddFragment extends BaseFragment<RecyclerBinding, PaymentMeansViewModel3> implements PaymentMeanSelectionListener {
    public static final int $stable;
    public final Lazy adapter$delegate;
    public final ProfilePaymentMeanAddInflater pageInfo = ProfilePaymentMeanAddInflater.INSTANCE;
    public HeaderMode headerType = HeaderMode.BackHeader;
    public final int titleRes;
    public final Lazy viewModel$delegate;

    static {
        $stable = 0;
    }

    public ProfilePaymentMeanAddFragment() {
        titleRes = com.draririo.ev.msp.slms.R.string.payment_means_title;
        // The owner producer returns this fragment, so the view model is scoped to the fragment
        // rather than to its activity.
        viewModel$delegate = ViewModelLazyKt.viewModelForClass(this, JvmClassMappingKt.getKotlinClass(PaymentMeansViewModel3.class), null, () -> this, null, null, null);
        // Built on first access from onViewBindingReady and held by the fragment, so one adapter
        // is kept across view recreations.
        adapter$delegate = LazyKt.lazy(new FragmentActionDispatcher(0, this));
    }

    /**
     * The loading state is set with setValue, so this must be called on the main thread, and the
     * spinner shows before PaymentMeanFlow runs.
     */
    @Override
    public final void onPaymentMeanSelected(PaymentMeanType paymentMeanType, int position) {
        PaymentMeansViewModel3 vm = (PaymentMeansViewModel3) viewModel$delegate.getValue();
        vm.state.setValue(new LoadingStateChanged(true));
        BuildersKt.launch(ViewModelKt.getViewModelScope(vm), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, k) -> new PaymentMeanFlow(paymentMeanType, vm).run(k));
    }

    @Override
    public final void setHeaderType(HeaderMode headerMode) {
        headerType = headerMode;
    }

    @Override
    public final HeaderMode getHeaderType() {
        return headerType;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        OnBackPressedDispatcher dispatcher2 = requireActivity().getOnBackPressedDispatcher();
        // The callback is tied to the view lifecycle owner and enabled from the start, so it is
        // removed with the view and a new one is added for each new view.
        OnBackPressedDispatcherKt.addCallback(dispatcher2, getViewLifecycleOwner(), true, new ProfilePaymentMeanAddEventHandler(this, 2));
        return super.onCreateView(inflater, viewGroup, bundle);
    }

    @Override
    public final Function3 getViewBindingFactory() {
        return this.pageInfo;
    }

    @Override
    public final int getEmptyTitleId() {
        return titleRes;
    }

    @Override
    public final void onViewBindingReady(Bundle bundle) {
        ((RecyclerBinding) getViewBinding()).recyclerView.setAdapter((PaymentMeanTypeAdapter) adapter$delegate.getValue());
        Lazy ideValue = viewModel$delegate;
        // The observer is attached before the init coroutine is launched, so states that the load
        // sets are delivered to it.
        LiveData liveData = ((PaymentMeansViewModel3) ideValue.getValue()).state;
        LifecycleOwner owner = getViewLifecycleOwner();
        ProfilePaymentMeanAddEventHandler supply = new ProfilePaymentMeanAddEventHandler(this, 1);
        liveData.observe(owner, new FunctionObserver(6, supply));
        PaymentMeansViewModel3 vm = (PaymentMeansViewModel3) ideValue.getValue();
        BuildersKt.launch(ViewModelKt.getViewModelScope(vm), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, k) -> new InitPaymentCoroutine(vm).run(k));
    }

    @Override
    public final BaseViewModel getViewModel() {
        return (PaymentMeansViewModel3) viewModel$delegate.getValue();
    }
}
