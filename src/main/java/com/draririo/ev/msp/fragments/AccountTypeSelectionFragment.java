/*
 * Lists account types in a RecyclerView during sign-up, backed by SignUpViewModel2 from Koin. The
 * adapter exists from construction with an empty list. onViewBindingReady attaches it along with
 * spacing, the authState observer and the row listener, then launches a PostLoad coroutine;
 * onContentReady launches InitialLoad. Retry opens home, and the back-navigation hook does
 * nothing.
 */
package com.draririo.ev.msp.fragments;

import android.os.Bundle;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import kotlin.collections.CollectionsKt;

import app.home.state.HomeNavigator;

import app.main.SpacingItemDecoration;

import androidx.lifecycle.LifecycleOwner;

import androidx.lifecycle.ViewModelKt;

import app.charging.uimodel.HeaderMode;

import app.main.SingleLiveEvent;

import kotlinx.coroutines.BuildersKt;

import app.viewmodel.InitialLoad;
import app.viewmodel.PostLoad;
import app.viewmodel.SignUpViewModel2;

import app.ui.adapters.AccountTypeAdapter;

import app.ui2.BaseFragment;

import app.ui3.AccountTypeSelectionBindingInflater;
import app.ui3.AccountTypeSelectionFragmentRef;
import app.ui3.AccountTypeSelectionObserver;

import app.binding3.RecyclerBinding2;

import app.home.state.DelegatingObserver;
import org.koin.androidx.viewmodel.ext.android.ViewModelLazyKt;
import kotlin.jvm.JvmClassMappingKt;

import app.maintenance.ComponentResolver;

import kotlin.LazyKt;

import kotlin.jvm.functions.Function3;

public final class AccountTypeSelectionFragment extends BaseFragment<RecyclerBinding2, SignUpViewModel2> {

    public static final int STABILITY;
    public final AccountTypeAdapter accountTypeAdapter;
    public final Lazy viewModelLazy3;
    public final AccountTypeSelectionBindingInflater scopeProvider;
    public final Lazy adapterLazy;
    public HeaderMode headerType2;

    static {
        STABILITY = 0;
    }

    public AccountTypeSelectionFragment() {
        AccountTypeAdapter accountTypeAdapterInstance;
        accountTypeAdapterInstance = new AccountTypeAdapter();
        accountTypeAdapterInstance.setItems(CollectionsKt.emptyList());
        this.accountTypeAdapter = accountTypeAdapterInstance;

        // viewModelForClass already returns a Lazy, which is stored directly.
        Lazy viewModelLazy = ViewModelLazyKt.viewModelForClass(this, JvmClassMappingKt.getKotlinClass(SignUpViewModel2.class), null, () -> this, null, null, null);
        this.viewModelLazy3 = viewModelLazy;
        this.scopeProvider = AccountTypeSelectionBindingInflater.INSTANCE;
        Lazy adapterLazy = LazyKt.lazy(
                LazyThreadSafetyMode.SYNCHRONIZED,
                new ComponentResolver(this, null, 5)
        );
        this.adapterLazy = adapterLazy;
        // Starts as SignOutHeader; setHeaderType may replace it.
        this.headerType2 = HeaderMode.SignOutHeader;
    }
    @Override
    public final int getEmptyTitleId() {
        return com.draririo.ev.msp.slms.R.string.fragment_account_type_selection_title;
    }
    @Override
    public final void onViewBindingReady(Bundle savedInstanceState) {
        ((RecyclerBinding2) getViewBinding()).recyclerView.setAdapter(this.accountTypeAdapter);
        ((RecyclerBinding2) getViewBinding()).recyclerView.addItemDecoration(new SpacingItemDecoration(0, (int) requireContext().getResources().getDimension(com.draririo.ev.msp.slms.R.dimen.default_padding)));


        SingleLiveEvent authState = createViewModel().authState;

        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        AccountTypeSelectionObserver onAuthStateChanged = new AccountTypeSelectionObserver(this, 1);

        // authState is observed against the view lifecycle, so events stop reaching this fragment
        // once its view is destroyed.
        authState.observe(lifecycleOwner, new DelegatingObserver(10, onAuthStateChanged));

        // Row callbacks go to an AccountTypeSelectionFragmentRef holding this fragment; the
        // listener is set again on each new view.
        this.accountTypeAdapter.listener = new AccountTypeSelectionFragmentRef(this);

        SignUpViewModel2 viewModel = createViewModel();
        // PostLoad runs on every view setup, in the view model scope rather than the view's, so it
        // continues after the view is destroyed.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, k) -> new PostLoad(viewModel).run(k));
    }
    @Override
    public final void onContentReady() {
        SignUpViewModel2 viewModel = createViewModel();
        // InitialLoad is launched from this content-ready hook, separately from the PostLoad
        // started during view setup.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, k) -> new InitialLoad(viewModel).run(k));
    }
    @Override
    public final void onRetryAction() {
        // Retry leaves this screen by opening home with the current context.
        new HomeNavigator().openHome(requireContext());
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        observeResults();
    }
    @Override
    public final Function3 getViewBindingFactory() {
        return this.scopeProvider;
    }
    @Override
    public final HeaderMode getHeaderType() {
        return this.headerType2;
    }

    @Override
    public final void setHeaderType(HeaderMode headerMode) {
        this.headerType2 = headerMode;
    }


    @Override
    public final SignUpViewModel2 getViewModel() {
        return createViewModel();
    }

    public final SignUpViewModel2 createViewModel() {
        return (SignUpViewModel2) this.viewModelLazy3.getValue();
    }

    @Override
    public final void navigateBack() {
    }
}
