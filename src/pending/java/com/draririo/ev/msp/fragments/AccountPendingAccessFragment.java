package com.draririo.ev.msp.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.widget.AppCompatButton;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import activity.BackPressCallback;
import activity.ComponentActivity;

import stdlib.Lazy;
import stdlib.LazyThreadSafetyMode;
import stdlib.Unit;

import com.draririo.ev.msp.domain.models.terms.TermsAcceptance;

import listeners.DeepLinkListener;
import listeners.TermsAcceptedListener;

import lazy.LazyKt;

import fragment.ViewLifecycleOwner;

import java.io.Serializable;
import java.util.Collection;

import app.ui.event.AcceptanceToggled;
import app.ui.event.CreateFile;
import app.ui.event.ErrorState;
import app.ui.event.FileEvent;
import app.ui.event.LoadingState;
import app.ui.event.OpenPdf;

import intrinsics.Intrinsics;

import app.main.TermsLabelProvider;

import coroutines.CoroutineLauncher;

import viewmodel.AcceptTermsCoroutine;
import app.viewmodel.RefreshStateCoroutine;
import app.viewmodel.SignOutViewModel;

import app.ui.adapters.TermsAdapter;

import base.BaseFragment;

import app.ui3.AccountPendingAccessActionHandler;
import app.ui3.AccountPendingAccessBindingInflater;
import app.ui3.AccountPendingAccessCallback;
import app.ui3.FragmentArgs;

import app.binding3.AccountPendingAccessBinding;

import app.domain.ViewModelScopes;

import app.home.state.DelegatingObserver;
import app.home.state.LazyInitLambda;
import app.home.state.ViewModelLambda;

import app.maintenance.ComponentResolver;

import helpers.FragmentResultKt;

import models.TermsAcceptance2;

import functions.Function3;

/**
 * Screen shown while an account still has pending terms; it lists them, lets the user accept or
 * sign out, and saves or opens term documents through file events.
 */
public final class AccountPendingAccessFragment extends BaseFragment<AccountPendingAccessBinding, SignOutViewModel> implements TermsAcceptedListener, DeepLinkListener {
    public static final int STABILITY;
    public final Lazy adapterLazy;
    public final AccountPendingAccessBindingInflater ignoredScope;
    public boolean pendingReload;
    public TermsAdapter termsAdapter;
    public final Lazy viewModelLazy2;

    static {
        STABILITY = 0;
    }

    public AccountPendingAccessFragment() {
        AccountPendingAccessBindingInflater bindingInflaterOverride;
        bindingInflaterOverride = AccountPendingAccessBindingInflater.INSTANCE;
        this.ignoredScope = bindingInflaterOverride;
        ViewModelLambda factory = new ViewModelLambda(this, 5);


        // View model is created on first access from the main thread only, hence no
        // synchronization.
        Lazy viewModelLazy = LazyKt.lazy(
                LazyThreadSafetyMode.NONE,
                new LazyInitLambda(this, factory, 5)
        );

        this.viewModelLazy2 = viewModelLazy;

        AccountPendingAccessActionHandler onAction;
        onAction = new AccountPendingAccessActionHandler(this, 2);


        // The label provider is created on first use and then passed to the terms adapter.
        Lazy adapterLazyLocal = LazyKt.lazy(
                LazyThreadSafetyMode.SYNCHRONIZED,
                new ComponentResolver(this, onAction, 4)
        );

        this.adapterLazy = adapterLazyLocal;
    }


    @Override
    public final Function3 getViewBindingFactory() {
        return this.ignoredScope;
    }

    @Override
    public final void onViewBindingReady(Bundle savedInstanceState) {
        AppCompatButton appCompatButton = ((AccountPendingAccessBinding) getViewBinding()).fragmentPendingAccessAccountSignOutBt;
        Intrinsics.k(appCompatButton, "fragmentPendingAccessAccountSignOutBt");
        CoroutineLauncher.setOnClickAction(appCompatButton, new AccountPendingAccessActionHandler(this, 0));
        AppCompatButton appCompatButton2 = ((AccountPendingAccessBinding) getViewBinding()).fragmentPendingAccessAccountAcceptBt;
        Intrinsics.k(appCompatButton2, "fragmentPendingAccessAccountAcceptBt");
        CoroutineLauncher.setOnClickAction(appCompatButton2, new AccountPendingAccessActionHandler(this, 1));
        ((AccountPendingAccessBinding) getViewBinding()).headerView.setListener(new AccountPendingAccessCallback(this, 0));


        ComponentActivity hostActivity = l0();
        BackPressCallback backPressCallback = new BackPressCallback(this);
        // Registers the back-press handler tied to this fragment's lifecycle so it is removed when
        // the fragment goes away.
        hostActivity.J.a(this, backPressCallback);

        LiveData<FileEvent> liveData = createViewModel().fileEvents;

        ViewLifecycleOwner lifecycleOwner = F();
        androidx.compose.foundation.b_2 observer = new androidx.compose.foundation.b_2(25, this);


        // Observed with the view lifecycle owner so updates stop when the view is destroyed.
        liveData.observe(lifecycleOwner, new DelegatingObserver(9, observer));
        this.pendingReload = false;
        Unit unit = null;
        Intent intent = l0().getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                Serializable serializable;
                // From API 33 the typed bundle lookup is used; older versions read the raw
                // serializable and drop any value of the wrong type.
                if (Build.VERSION.SDK_INT >= 33) {
                    serializable = FragmentArgs.getUserPendingTerms(extras);
                } else {
                    Serializable legacySerializable = extras.getSerializable("userPendingTerms");
                    serializable = legacySerializable instanceof TermsAcceptance2 ? legacySerializable : null;
                }
                TermsAcceptance2 termsAcceptance2 = (TermsAcceptance2) serializable;
                Unit unit2 = null;
                if (termsAcceptance2 != null) {
                    TermsAcceptance2 termsAcceptanceWithIsFirstLogin = termsAcceptance2;
                    // The first-login banner is only made visible, never hidden here, so it keeps
                    // its layout default otherwise.
                    if (termsAcceptanceWithIsFirstLogin.isFirstLogin) {
                        ((AccountPendingAccessBinding) getViewBinding()).firstLoginView.setVisibility(0);
                    }
                    if (!((Collection) termsAcceptanceWithIsFirstLogin.terms).isEmpty()) {
                        ((AccountPendingAccessBinding) getViewBinding()).pendingTermsView.setVisibility(0);
                        createViewModel().acceptTerms(termsAcceptanceWithIsFirstLogin);
                    }
                    // Runs whether or not the list is empty, so with pending terms acceptTerms is
                    // called twice.
                    createViewModel().acceptTerms(termsAcceptanceWithIsFirstLogin);
                    unit2 = Unit.a;
                }
                unit = unit2;
            }
        }
        // No pending-terms extra was found, so the state is refreshed from the view model instead.
        if (unit == null) {
            SignOutViewModel viewModel = createViewModel();
            CoroutineLauncher.launch(ViewModelScopes.viewModelScope(viewModel), null, 0, new RefreshStateCoroutine(viewModel, null), 3);
        }
        this.termsAdapter = new TermsAdapter((TermsLabelProvider) this.adapterLazy.getValue(), this, this);
        ((AccountPendingAccessBinding) getViewBinding()).termsList.setAdapter(this.termsAdapter);
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String requestKey = "ARG_NUMBER_PHONE_KEY";
        AccountPendingAccessCallback listener = new AccountPendingAccessCallback(this, 1);

        FragmentResultKt.setFragmentResultListener(this, requestKey, listener);
    }
    /**
     * Called with the destination picked for a document; only a pending CreateFile event whose
     * base64 content is written successfully leads to opening the PDF.
     */
    @Override
    public final void onUriReceived(Uri uri) {
        FileEvent fileEvent = (FileEvent) createViewModel().fileEvents.d();
        if (fileEvent instanceof CreateFile) {
            CreateFile pendingFile = (CreateFile) fileEvent;
            if (saveBase64ToUri(uri, pendingFile.base64)) {
                {
                    SignOutViewModel viewModel = createViewModel();

                    MutableLiveData<FileEvent> events = viewModel.fileEvents;
                    events.h(new OpenPdf(uri));
                    // Loading is cleared after the open event on both paths so the spinner never
                    // stays on.
                    events.h(new LoadingState(false));

                    return;
                }
            }
        }

        MutableLiveData<FileEvent> events = createViewModel().fileEvents;
        // Reached when the latest event is not a CreateFile or writing failed.
        events.h(new ErrorState(com.draririo.ev.msp.slms.R.string.technical_error_message));
        events.h(new LoadingState(false));
    }

    @Override
    public final SignOutViewModel createViewModel() {
        return (SignOutViewModel) this.viewModelLazy2.getValue();
    }


    /**
     * Stores the new flag first, then emits an event naming the position so the list can refresh
     * that row.
     */
    @Override
    public final void onAcceptanceToggled(int position, boolean accepted) {
        SignOutViewModel viewModel = createViewModel();
        viewModel.termsHandler.setAccepted(position, accepted);
        MutableLiveData<FileEvent> events = viewModel.fileEvents;
        events.h(new AcceptanceToggled(position));
    }

    @Override
    public final void onTermsAccepted(TermsAcceptance term) {
        Intrinsics.l(term, "terms");
        String documentUrl = term.documentUrl;
        // Opening the document URL has priority; the accept request is only sent when there is no
        // URL or it could not be opened.
        if (documentUrl == null || !openDocument(documentUrl)) {
            SignOutViewModel viewModel = createViewModel();
            String documentName = term.documentName;
            String terms = term.terms;
            // Terms and version are both required to send the request; if either is null nothing
            // happens and no loading state is shown.
            if (terms != null) {
                String version = term.version;
                if (version != null) {
                    viewModel.fileEvents.h(new LoadingState(true));
                    CoroutineLauncher.launch(ViewModelScopes.viewModelScope(viewModel), null, 0, new AcceptTermsCoroutine(viewModel, terms, version, documentName, null), 3);
                }
            }
        }
    }
}
