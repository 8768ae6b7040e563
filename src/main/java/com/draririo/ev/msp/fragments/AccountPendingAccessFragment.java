/*
 * Shows the user's pending terms and lets them accept them or sign out, driven by a
 * SignOutViewModel obtained through Koin. onViewBindingReady wires the buttons, the phone number
 * view and back press, and observes termsLiveData. It then reads pending terms from the activity
 * intent: when found they go to the view model's acceptTerms, otherwise a state refresh coroutine
 * is launched. TermsAdapter calls back into checkboxChange and onTermsAccepted, and onUriReceived
 * writes a pending file to a received URI; all three report through the same termsLiveData.
 */
package com.draririo.ev.msp.fragments;

import android.view.View;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.widget.AppCompatButton;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.ui3.BackPressCallback;
import androidx.fragment.app.FragmentActivity;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

import com.draririo.ev.msp.domain.models.terms.TermsAcceptance;

import listeners.DeepLinkListener;
import listeners.TermsAcceptedListener;

import kotlin.LazyKt;

import androidx.lifecycle.LifecycleOwner;

import java.io.Serializable;
import java.util.Collection;

import app.ui.event.AcceptanceToggled;
import app.ui.event.CreateFile;
import app.ui.event.ErrorState;
import app.ui.event.FileEvent;
import app.ui.event.LoadingState;
import app.ui.event.OpenPdf;

import kotlin.jvm.internal.Intrinsics;

import app.main.TermsLabelProvider;

import extensions.ViewExtensions;

import app.viewmodel.AcceptTermsCoroutine;
import app.viewmodel.RefreshStateCoroutine;
import app.viewmodel.SignOutViewModel;

import app.ui.adapters.TermsAdapter;

import app.ui2.BaseFragment;

import app.ui3.AccountPendingAccessActionHandler;
import app.ui3.AccountPendingAccessBindingInflater;
import app.ui3.AccountPendingAccessCallback;
import app.ui3.FragmentArgs;

import app.binding3.AccountPendingAccessBinding;

import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;

import app.home.state.DelegatingObserver;
import org.koin.androidx.viewmodel.ext.android.ViewModelLazyKt;
import kotlin.jvm.JvmClassMappingKt;

import app.maintenance.ComponentResolver;

import androidx.fragment.app.FragmentKt;

import app.terms.TermsAcceptance2;

import kotlin.jvm.functions.Function3;

public final class AccountPendingAccessFragment extends BaseFragment<AccountPendingAccessBinding, SignOutViewModel> implements TermsAcceptedListener, DeepLinkListener {
    public static final int STABILITY;
    public final Lazy adapterLazy;
    public final AccountPendingAccessBindingInflater ignoredScope;
    public boolean pendingReload;
    public boolean allowBack;
    public TermsAdapter termsAdapter;
    public final Lazy viewModelLazy2;

    static {
        STABILITY = 0;
    }

    public AccountPendingAccessFragment() {
        AccountPendingAccessBindingInflater bindingInflaterOverride;
        bindingInflaterOverride = AccountPendingAccessBindingInflater.INSTANCE;
        this.ignoredScope = bindingInflaterOverride;
        kotlin.jvm.functions.Function0 factory = () -> this;


        // NONE mode adds no locking around the first getValue, unlike the SYNCHRONIZED mode of the
        // adapter lazy below.
        Lazy viewModelLazy = LazyKt.lazy(
                LazyThreadSafetyMode.NONE,
                () -> ViewModelLazyKt.viewModelForClass(this, JvmClassMappingKt.getKotlinClass(SignOutViewModel.class), null, factory, null, null, null).getValue()
        );

        this.viewModelLazy2 = viewModelLazy;

        AccountPendingAccessActionHandler onAction;
        onAction = new AccountPendingAccessActionHandler(this, 2);


        // Resolved on first use in onViewBindingReady, where the value is cast to
        // TermsLabelProvider for the TermsAdapter. The resolver is given the code 2 action
        // handler.
        Lazy adapterLazyLocal = LazyKt.lazy(
                LazyThreadSafetyMode.SYNCHRONIZED,
                new ComponentResolver(this, (kotlin.jvm.functions.Function0) onAction, 4)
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
        Intrinsics.checkNotNullExpressionValue(appCompatButton, "fragmentPendingAccessAccountSignOutBt");
        // The two buttons get AccountPendingAccessActionHandler with codes 0 and 1, separate from
        // the code 2 handler passed to the adapter resolver.
        ViewExtensions.setClick(appCompatButton, new AccountPendingAccessActionHandler(this, 0));
        AppCompatButton appCompatButton2 = ((AccountPendingAccessBinding) getViewBinding()).fragmentPendingAccessAccountAcceptBt;
        Intrinsics.checkNotNullExpressionValue(appCompatButton2, "fragmentPendingAccessAccountAcceptBt");
        ViewExtensions.setClick(appCompatButton2, new AccountPendingAccessActionHandler(this, 1));
        ((AccountPendingAccessBinding) getViewBinding()).phoneNumberView.setListener(new AccountPendingAccessCallback(this, 0));


        FragmentActivity hostActivity = requireActivity();
        BackPressCallback backPressCallback = new BackPressCallback(this);
        // Registered with the fragment as lifecycle owner, so the dispatcher drops the callback
        // once the fragment is destroyed.
        hostActivity.getOnBackPressedDispatcher().addCallback(this, backPressCallback);

        LiveData liveData = createViewModel().termsLiveData;

        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        androidx.compose.foundation.b_2 observer = new androidx.compose.foundation.b_2(25, this);


        // Observed against the view lifecycle, so delivery stops when the view is destroyed.
        liveData.observe(lifecycleOwner, new DelegatingObserver(9, observer));
        this.pendingReload = false;
        Unit unit = null;
        Intent intent = requireActivity().getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                Serializable serializable;
                // On API 33 and above the typed helper reads the extra. Older versions use the
                // untyped getSerializable plus an instanceof check, so a value of any other type
                // becomes null instead of failing the cast below.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    serializable = FragmentArgs.getUserPendingTerms(extras);
                } else {
                    Serializable legacySerializable = extras.getSerializable("userPendingTerms");
                    serializable = legacySerializable instanceof TermsAcceptance2 ? legacySerializable : null;
                }
                TermsAcceptance2 termsAcceptance2 = (TermsAcceptance2) serializable;
                Unit unit2 = null;
                // unit is set only when a TermsAcceptance2 was found. A missing intent, missing
                // extras or a missing entry all leave it null.
                if (termsAcceptance2 != null) {
                    TermsAcceptance2 termsAcceptanceWithIsFirstLogin = termsAcceptance2;
                    // The first-login and pending-terms views are only made visible here, never
                    // hidden.
                    if (termsAcceptanceWithIsFirstLogin.isFirstLogin) {
                        ((AccountPendingAccessBinding) getViewBinding()).firstLoginView.setVisibility(View.VISIBLE);
                    }
                    // The pending-terms section is shown only for a non-empty terms list.
                    if (!((Collection) termsAcceptanceWithIsFirstLogin.terms).isEmpty()) {
                        ((AccountPendingAccessBinding) getViewBinding()).pendingTermsView.setVisibility(View.VISIBLE);
                        createViewModel().acceptTerms(termsAcceptanceWithIsFirstLogin);
                    }
                    createViewModel().acceptTerms(termsAcceptanceWithIsFirstLogin);
                    unit2 = Unit.INSTANCE;
                }
                unit = unit2;
            }
        }
        // Without pending terms from the intent, the view model refreshes its state in its own
        // scope, which is not tied to this view.
        if (unit == null) {
            SignOutViewModel viewModel = createViewModel();
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RefreshStateCoroutine(viewModel, null));
        }
        this.termsAdapter = new TermsAdapter((TermsLabelProvider) this.adapterLazy.getValue(), this, this);
        ((AccountPendingAccessBinding) getViewBinding()).termsList.setAdapter(this.termsAdapter);
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registering the result listener in onCreate keeps it in place across view recreation.
        String requestKey = "ARG_NUMBER_PHONE_KEY";
        AccountPendingAccessCallback listener = new AccountPendingAccessCallback(this, 1);

        FragmentKt.setFragmentResultListener(this, requestKey, listener);
    }
    @Override
    public final void onUriReceived(Uri uri) {
        // Reads the latest event the view model emitted; only a CreateFile carries the base64
        // content to save.
        Object fileEvent = createViewModel().termsLiveData.getValue();
        if (fileEvent instanceof CreateFile) {
            CreateFile pendingFile = (CreateFile) fileEvent;
            // After a successful write, OpenPdf for the URI is posted before loading is turned
            // off. For any other current event, or a failed write, execution falls through to post
            // a technical error and then turn loading off, so loading ends on both paths.
            if (saveBase64ToUri(uri, pendingFile.base64)) {
                {
                    SignOutViewModel viewModel = createViewModel();

                    MutableLiveData events = viewModel.termsLiveData;
                    events.setValue(new OpenPdf(uri));
                    events.setValue(new LoadingState(false));

                    return;
                }
            }
        }

        MutableLiveData events = createViewModel().termsLiveData;
        events.setValue(new ErrorState(com.draririo.ev.msp.slms.R.string.technical_error_message));
        events.setValue(new LoadingState(false));
    }

    @Override public final SignOutViewModel getViewModel() { return createViewModel(); }
    public final SignOutViewModel createViewModel() {
        return (SignOutViewModel) this.viewModelLazy2.getValue();
    }


    @Override
    public final void checkboxChange(int position, boolean accepted) {
        SignOutViewModel viewModel = createViewModel();
        // The acceptance is stored before AcceptanceToggled(position) is posted, so observers
        // reacting to the toggle already see the new state.
        viewModel.termsHandler.updateAcceptance(position, accepted);
        MutableLiveData events = viewModel.termsLiveData;
        events.setValue(new AcceptanceToggled(position));
    }

    @Override
    public final void onTermsAccepted(TermsAcceptance term) {
        Intrinsics.checkNotNullParameter(term, "terms");
        String documentUrl = term.documentUrl;
        // Opening the document URL takes priority: acceptance is sent only when there is no URL or
        // openUrl returns false. It also needs both terms and version, while documentName may be
        // null. A term with no URL, terms set and version null therefore does nothing and shows no
        // loading state.
        if (documentUrl == null || !openUrl(documentUrl)) {
            SignOutViewModel viewModel = createViewModel();
            String documentName = term.documentName;
            String terms = term.terms;
            if (terms != null) {
                String version = term.version;
                if (version != null) {
                    // Loading is switched on before the coroutine starts; the coroutine runs in
                    // the view model scope, not the view's.
                    viewModel.termsLiveData.setValue(new LoadingState(true));
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new AcceptTermsCoroutine(viewModel, terms, version, documentName, null));
                }
            }
        }
    }
}
