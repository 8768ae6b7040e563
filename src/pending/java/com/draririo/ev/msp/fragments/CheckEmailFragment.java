package com.draririo.ev.msp.fragments;

import android.os.Bundle;

import androidx.appcompat.widget.AppCompatButton;
import androidx.compose.foundation.b_2;

import app.ui2.BaseFragment;

import checks.Intrinsics;

import com.draririo.ev.msp.domain.models.account.User;
import com.draririo.ev.msp.slms.R;

import databinding.CheckEmailBinding;

import extensions.CoroutineLauncher;

import functions.Function3;

import app.home.state.DelegatingObserver;
import app.home.state.LazyInitLambda;
import app.home.state.ViewModelLambda;

import lazyinit.LazyKt;

import app.domain.ViewModelScopes;

import app.ui3.CheckEmailActionHandler;
import app.ui3.CheckEmailBindingInflater;
import app.ui3.OtpDigitWatcher;

import stdlib.Lazy;
import stdlib.LazyThreadSafetyMode;
import stdlib.SynchronizedLazy;

import app.charging.uimodel.HeaderMode;

import app.ui.event.DisplayLoadingFlag;

import app.viewmodel.ActivateEmailViewModel;
import app.viewmodel.InitialLoadCoroutine;
import app.viewmodel.NotifyCompletionCoroutine;

/**
 * Screen where the user types a four-digit code, one character per field, and can submit it or ask
 * for a new one.
 */
public final class CheckEmailFragment extends BaseFragment<CheckEmailBinding, ActivateEmailViewModel> {

    public static final int DEFAULT_CODE = 0;
    /**
     * The view model is built on first use with no locking, so it must only be read from the main
     * thread.
     */
    public final Lazy viewModelDelegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new LazyInitLambda(this, new ViewModelLambda(this, 11), 11));
    public final CheckEmailBindingInflater bindingFactory = CheckEmailBindingInflater.INSTANCE;
    public HeaderMode headerType = HeaderMode.SignOutHeader;
    public final SynchronizedLazy listenerDelegate = LazyKt.synchronizedLazy(new CheckEmailActionHandler(this, 2));
    public User user;

    @Override
    public final ActivateEmailViewModel createViewModel() {
        return (ActivateEmailViewModel) viewModelDelegate.getValue();
    }

    @Override
    public final Function3 getViewBindingFactory() {
        return bindingFactory;
    }

    @Override
    public final void onViewBindingReady(Bundle savedInstanceState) {
        // Runs before any watcher is attached, so the submit button starts disabled when the
        // fields are empty.
        refreshSubmitButton();
        // Observes view-model state with this fragment as owner, so updates stop when the
        // fragment's lifecycle ends.
        createViewModel().state.e(this, new DelegatingObserver(15, new b_2(28, this)));
        ActivateEmailViewModel viewModel = createViewModel();
        // The loading flag is set before the initial load starts, so the spinner shows before any
        // result can arrive.
        viewModel.state.h(new DisplayLoadingFlag(true));
        CoroutineLauncher.launch(ViewModelScopes.getViewModelScope(viewModel), null, 0, new InitialLoadCoroutine(viewModel, null), 3);
        // Each watcher gets its field index, 0 to 3, matching codeDigit1 to codeDigit4.
        OtpDigitWatcher otpDigitWatcher = new OtpDigitWatcher(this, 0);
        ((CheckEmailBinding) getViewBinding()).codeDigit1.addTextChangedListener(otpDigitWatcher);
        OtpDigitWatcher otpDigitWatcher2 = new OtpDigitWatcher(this, 1);
        ((CheckEmailBinding) getViewBinding()).codeDigit2.addTextChangedListener(otpDigitWatcher2);
        OtpDigitWatcher otpDigitWatcher3 = new OtpDigitWatcher(this, 2);
        ((CheckEmailBinding) getViewBinding()).codeDigit3.addTextChangedListener(otpDigitWatcher3);
        OtpDigitWatcher otpDigitWatcher4 = new OtpDigitWatcher(this, 3);
        ((CheckEmailBinding) getViewBinding()).codeDigit4.addTextChangedListener(otpDigitWatcher4);
        AppCompatButton appCompatButton = ((CheckEmailBinding) getViewBinding()).fragmentCheckCodeSubmitBt;
        Intrinsics.checkNotNullExpressionValue(appCompatButton, "fragmentCheckCodeSubmitBt");
        // Handler 0 submits the code and handler 1 resends it. The index picks the action, so the
        // two must not be swapped.
        CoroutineLauncher.setClick(appCompatButton, new CheckEmailActionHandler(this, 0));
        AppCompatButton appCompatButton2 = ((CheckEmailBinding) getViewBinding()).fragmentCheckEmailTvResendCode;
        Intrinsics.checkNotNullExpressionValue(appCompatButton2, "fragmentCheckEmailTvResendCode");
        CoroutineLauncher.setClick(appCompatButton2, new CheckEmailActionHandler(this, 1));
    }

    @Override
    public final void onContentReady() {
        ActivateEmailViewModel viewModel = createViewModel();
        CoroutineLauncher.launch(ViewModelScopes.getViewModelScope(viewModel), null, 0, new NotifyCompletionCoroutine(viewModel, null), 3);
    }

    @Override
    public final HeaderMode getHeaderType() {
        return this.headerType;
    }

    @Override
    public final void setHeaderType(HeaderMode headerMode) {
        this.headerType = headerMode;
    }

    @Override
    public final void onNavigateBack() {
    }

    @Override
    public final int getEmptyTitleId() {
        return R.string.fragment_check_email_title;
    }

    // The submit button is enabled only once all four code fields are filled.
    public final void refreshSubmitButton() {
        boolean enabled;
        CharSequence text = ((CheckEmailBinding) getViewBinding()).codeDigit1.getText();
        if (text == null || text.length() <= 0) {
            enabled = false;
        } else {
            enabled = false;
            CharSequence text2 = ((CheckEmailBinding) getViewBinding()).codeDigit2.getText();
            if (text2 != null && text2.length() > 0) {
                CharSequence text3 = ((CheckEmailBinding) getViewBinding()).codeDigit3.getText();
                if (text3 != null && text3.length() > 0) {
                    CharSequence text4 = ((CheckEmailBinding) getViewBinding()).codeDigit4.getText();
                    enabled = text4 != null && text4.length() > 0;
                }
            }
        }
        AppCompatButton appCompatButton = ((CheckEmailBinding) getViewBinding()).fragmentCheckCodeSubmitBt;
        Intrinsics.checkNotNullExpressionValue(appCompatButton, "fragmentCheckCodeSubmitBt");
        // This is recomputed in full on every call, so a field cleared after being filled disables
        // the button again.
        CoroutineLauncher.setEnabledState(appCompatButton, enabled);
    }
}
