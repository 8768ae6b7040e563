/*
 * Runs the email activation code screen, using an ActivateEmailViewModel that Koin provides lazily
 * and scopes to this fragment. When the view binding is ready, the fragment observes the view
 * model's state, marks loading and starts the initial load coroutine. It then gives each of the
 * four digit boxes its own watcher and wires the submit and resend buttons to
 * CheckEmailActionHandler kinds 0 and 1. refreshSubmitButton reads all four boxes through the
 * binding, so it may run only while the view exists. onContentReady later starts a second
 * coroutine in the same view model scope.
 */
package com.draririo.ev.msp.fragments;

import android.os.Bundle;

import androidx.appcompat.widget.AppCompatButton;
import androidx.compose.foundation.b_2;

import app.ui2.BaseFragment;

import kotlin.jvm.internal.Intrinsics;

import com.draririo.ev.msp.domain.models.account.User;
import com.draririo.ev.msp.slms.R;

import app.binding3.FragmentCheckEmailBinding;

import extensions.ViewExtensions;

import kotlin.jvm.functions.Function3;

import app.home.state.DelegatingObserver;
import org.koin.androidx.viewmodel.ext.android.ViewModelLazyKt;
import kotlin.jvm.JvmClassMappingKt;

import kotlin.LazyKt;

import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;

import app.ui3.CheckEmailActionHandler;
import app.ui3.CheckEmailBindingInflater;
import app.ui3.OtpDigitWatcher;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import app.charging.uimodel.HeaderMode;

import app.ui.event.DisplayLoadingFlag;

import app.viewmodel.ActivateEmailViewModel;
import app.viewmodel.InitialLoadCoroutine;
import app.viewmodel.NotifyCompletionCoroutine;

public final class CheckEmailFragment extends BaseFragment<FragmentCheckEmailBinding, ActivateEmailViewModel> {

    public static final int DEFAULT_CODE = 0;
    /**
     * Resolved on the first getValue and cached after that; the owner lambda returns this
     * fragment, so the view model lives as long as the fragment and not the activity.
     */
    public final Lazy viewModelDelegate = ViewModelLazyKt.viewModelForClass(this, JvmClassMappingKt.getKotlinClass(ActivateEmailViewModel.class), null, () -> this, null, null, null);
    public final CheckEmailBindingInflater bindingFactory = CheckEmailBindingInflater.INSTANCE;
    public HeaderMode headerType = HeaderMode.SignOutHeader;
    /**
     * Built from CheckEmailActionHandler kind 2 the first time its value is read, and cached from
     * then on.
     */
    public final Lazy navController = LazyKt.lazy(new CheckEmailActionHandler(this, 2));
    public User user;

    @Override
    public final ActivateEmailViewModel getViewModel() {
        return createViewModel();
    }

    /**
     * getViewModel and every internal use go through this accessor, so they all receive the one
     * cached instance.
     */
    public final ActivateEmailViewModel createViewModel() {
        return (ActivateEmailViewModel) viewModelDelegate.getValue();
    }

    @Override
    public final Function3 getViewBindingFactory() {
        return bindingFactory;
    }

    @Override
    public final void onViewBindingReady(Bundle savedInstanceState) {
        // Sets the button's first state from whatever the boxes hold at this point, before any
        // watcher is attached.
        refreshSubmitButton();
        // Observes view-model state with the view as owner, so updates stop when the
        // fragment's view is destroyed.
        createViewModel().state.observe(getViewLifecycleOwner(), new DelegatingObserver(15, new b_2(28, this)));
        ActivateEmailViewModel viewModel = createViewModel();
        // The loading flag goes onto the state LiveData before the load starts. The coroutine runs
        // in viewModelScope, so it outlives the view and is cancelled only when the view model is
        // cleared.
        viewModel.state.setValue(new DisplayLoadingFlag(true));
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new InitialLoadCoroutine(viewModel, null));
        // The watchers are indexed 0 to 3 in the same order as codeDigit1 to codeDigit4.
        OtpDigitWatcher otpDigitWatcher = new OtpDigitWatcher(this, 0);
        ((FragmentCheckEmailBinding) getViewBinding()).codeDigit1.addTextChangedListener(otpDigitWatcher);
        OtpDigitWatcher otpDigitWatcher2 = new OtpDigitWatcher(this, 1);
        ((FragmentCheckEmailBinding) getViewBinding()).codeDigit2.addTextChangedListener(otpDigitWatcher2);
        OtpDigitWatcher otpDigitWatcher3 = new OtpDigitWatcher(this, 2);
        ((FragmentCheckEmailBinding) getViewBinding()).codeDigit3.addTextChangedListener(otpDigitWatcher3);
        OtpDigitWatcher otpDigitWatcher4 = new OtpDigitWatcher(this, 3);
        ((FragmentCheckEmailBinding) getViewBinding()).codeDigit4.addTextChangedListener(otpDigitWatcher4);
        AppCompatButton appCompatButton = ((FragmentCheckEmailBinding) getViewBinding()).fragmentCheckCodeSubmitBt;
        // Throws if the binding field is null, and the message names the field.
        Intrinsics.checkNotNullExpressionValue(appCompatButton, "fragmentCheckCodeSubmitBt");
        // Submit and resend use kinds 0 and 1; kind 2 is the one held by navController.
        ViewExtensions.setClick(appCompatButton, new CheckEmailActionHandler(this, 0));
        AppCompatButton appCompatButton2 = ((FragmentCheckEmailBinding) getViewBinding()).fragmentCheckEmailTvResendCode;
        Intrinsics.checkNotNullExpressionValue(appCompatButton2, "fragmentCheckEmailTvResendCode");
        ViewExtensions.setClick(appCompatButton2, new CheckEmailActionHandler(this, 1));
    }

    @Override
    public final void onContentReady() {
        ActivateEmailViewModel viewModel = createViewModel();
        // Launched in viewModelScope like the initial load, so it keeps running if the view goes
        // away.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new NotifyCompletionCoroutine(viewModel, null));
    }

    @Override
    public final HeaderMode getHeaderType() {
        return this.headerType;
    }

    @Override
    public final void setHeaderType(HeaderMode headerMode) {
        this.headerType = headerMode;
    }

    /**
     * The empty body means calls to this hook have no effect on this screen.
     */
    @Override
    public final void navigateBack() {
    }

    @Override
    public final int getEmptyTitleId() {
        return R.string.fragment_check_email_title;
    }

    // The submit button is enabled only once all four code fields are filled.
    public final void refreshSubmitButton() {
        // enabled is false on every path except the innermost check, where codeDigit4 is the last
        // to decide it. For example, "1","2","","4" stops at codeDigit3 and the button stays
        // disabled, while "1","2","3","4" enables it. Null text counts as empty.
        boolean enabled;
        CharSequence text = ((FragmentCheckEmailBinding) getViewBinding()).codeDigit1.getText();
        if (text == null || text.length() <= 0) {
            enabled = false;
        } else {
            enabled = false;
            CharSequence text2 = ((FragmentCheckEmailBinding) getViewBinding()).codeDigit2.getText();
            if (text2 != null && text2.length() > 0) {
                CharSequence text3 = ((FragmentCheckEmailBinding) getViewBinding()).codeDigit3.getText();
                if (text3 != null && text3.length() > 0) {
                    CharSequence text4 = ((FragmentCheckEmailBinding) getViewBinding()).codeDigit4.getText();
                    enabled = text4 != null && text4.length() > 0;
                }
            }
        }
        AppCompatButton appCompatButton = ((FragmentCheckEmailBinding) getViewBinding()).fragmentCheckCodeSubmitBt;
        Intrinsics.checkNotNullExpressionValue(appCompatButton, "fragmentCheckCodeSubmitBt");
        // Called on every refresh, so the button is disabled again as soon as any box is cleared.
        ViewExtensions.setEnabledState(appCompatButton, enabled);
    }
}
