/*
 * Drives the sign-in screen on top of BaseFragment, which receives the view binding factory from
 * getViewBindingFactory. onViewBindingReady seeds the view model from the cached user id and
 * observes its events. It then wires the sign-in and forgotten-password buttons, the email and
 * password fields and the remember switch to handler objects that hold this fragment. The toolbar
 * home item and navigateBack both lead to the welcome screen, and showMessage reveals the error
 * text.
 */
package com.draririo.ev.msp.fragments;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.LiveData;

import app.ui2.BaseFragment;

import kotlin.jvm.JvmClassMappingKt;

import app.sync.UserCacheStore;

import app.binding3.FragmentLoginBinding;

import app.home.state.DelegatingObserver;
import org.koin.androidx.viewmodel.ext.android.ViewModelLazyKt;

import app.ui.event.EmailFilledEvent;

import androidx.lifecycle.LifecycleOwner;

import androidx.navigation.NavController;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;

import app.charging.uimodel.HeaderMode;

import androidx.core.text.HtmlCompat;

import app.ui3.LoginBindingInflater;
import app.ui3.LoginClickHandler;
import app.ui3.LoginEventHandler;
import app.ui3.ToggleCheckListener;

import extensions.ViewExtensions;

import app.viewmodel.SignInViewModel;

public final class LoginFragment extends BaseFragment<FragmentLoginBinding, SignInViewModel> {

    /**
     * Koin view model scoped to this fragment and created on the first getValue, so getViewModel
     * and createViewModel share one instance.
     */
    public final Lazy viewModelDelegate;

    public final LoginBindingInflater headerMode;

    public final int titleRes;

    /**
     * Starts as BackHeader; setHeaderType and getHeaderType only write and read this field.
     */
    public HeaderMode currentHeaderType;


    /**
     * Built on first use by LoginClickHandler kind 2; navigateBack casts it to NavController.
     */
    public final Lazy navController;

    public LoginFragment() {
        super();

        headerMode = LoginBindingInflater.INSTANCE;
        titleRes = com.draririo.ev.msp.slms.R.string.fragment_login_title;

        currentHeaderType = HeaderMode.BackHeader;

        viewModelDelegate = ViewModelLazyKt.viewModelForClass(this, JvmClassMappingKt.getKotlinClass(SignInViewModel.class), null, () -> this, null, null, null);

        navController = LazyKt.lazy(new LoginClickHandler(LoginFragment.this, 2));
    }

    @Override
    public final kotlin.jvm.functions.Function3 getViewBindingFactory() {
        return headerMode;
    }

    @Override
    public final int getEmptyTitleId() {
        return titleRes;
    }

    @Override
    public final void onViewBindingReady(Bundle bundle) {
        SignInViewModel viewModel = getViewModel();
        // The saved id is read straight from shared preferences under "SAVED_ID_USER_CACHE"; null
        // means no id was cached.
        String savedId = ((UserCacheStore) viewModel.userRepository.userInformationRepository).preferences.sharedPreferences.getString("SAVED_ID_USER_CACHE", null);
        // Remember-me follows the cache: any saved id turns it on, and no id turns it off.
        viewModel.rememberMe = savedId != null;
        // The event carries the saved id, or null when none exists, and it is set before the
        // observer below is attached.
        viewModel.events.setValue(new EmailFilledEvent(savedId));
        LiveData events = getViewModel().events;
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        LoginEventHandler eventHandler = new LoginEventHandler(LoginFragment.this, 2);
        // Observation is tied to the view lifecycle, and view-model events go to LoginEventHandler
        // kind 2.
        events.observe(lifecycleOwner, new DelegatingObserver(19, eventHandler));

        AppCompatButton fragmentLoginSignInBt = ((FragmentLoginBinding) getBinding()).signInBt;
        Intrinsics.checkNotNullExpressionValue(fragmentLoginSignInBt, "fragmentLoginSignInBt");
        ViewExtensions.onClick(fragmentLoginSignInBt, new LoginClickHandler(LoginFragment.this, 0));
        FragmentLoginBinding binding = (FragmentLoginBinding) getBinding();
        int resID = com.draririo.ev.msp.slms.R.string.fragment_login_password_forgotten;
        String text = getString(resID);
        Spanned spanned;
        // On API 24 and later, HtmlCompat parses with flag 0 (legacy mode); older releases use the
        // one-argument Html.fromHtml, so the button shows the string's markup as styled text.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            spanned = HtmlCompat.fromHtml(text, 0);
        } else {
            spanned = Html.fromHtml(text);
        }
        binding.passwordForgottenBt.setText(spanned);
        AppCompatButton fragmentLoginPasswordForgotten = ((FragmentLoginBinding) getBinding()).passwordForgottenBt;
        Intrinsics.checkNotNullExpressionValue(fragmentLoginPasswordForgotten, "fragmentLoginPasswordForgotten");
        ViewExtensions.onClick(fragmentLoginPasswordForgotten, new LoginClickHandler(LoginFragment.this, 1));
        FragmentLoginBinding binding_1 = (FragmentLoginBinding) getBinding();
        LoginEventHandler func = new LoginEventHandler(LoginFragment.this, 0);
        // The email field uses LoginEventHandler kind 0 and the password field kind 1.
        binding_1.emailField.setListener(func);


        FragmentLoginBinding binding_2 = (FragmentLoginBinding) getBinding();
        LoginEventHandler func_1 = new LoginEventHandler(LoginFragment.this, 1);
        binding_2.passwordField.setListener(func_1);

        FragmentLoginBinding binding_3 = (FragmentLoginBinding) getBinding();
        ToggleCheckListener listener = new ToggleCheckListener(LoginFragment.this, 0);

        // Switch changes go to ToggleCheckListener kind 0, which holds this fragment.
        binding_3.rememberSwitch.setOnCheckedChangeListener(listener);

    }


    /**
     * Returns the same lazily created instance as getViewModel.
     */
    public final SignInViewModel createViewModel() {
        return getViewModel();
    }

    private FragmentLoginBinding getBinding() {
        return getViewBinding();
    }

    @Override
    public final SignInViewModel getViewModel() {
        return (SignInViewModel) viewModelDelegate.getValue();
    }

    @Override
    public final void setHeaderType(HeaderMode headerType) {
        currentHeaderType = headerType;
    }

    @Override
    public final HeaderMode getHeaderType() {
        return currentHeaderType;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        boolean result;
        // Only the toolbar home item is consumed here; other items go to the base class.
        if (item.getItemId() == android.R.id.home) {
            navigateBack();
            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;

    }

    /**
     * Always follows the login-to-welcome action with no arguments or options, whatever the back
     * stack holds.
     */
    @Override
    public final void navigateBack() {
        ((NavController) navController.getValue()).navigate(com.draririo.ev.msp.slms.R.id.action_loginFragment_to_welcomeFragment, null, null);
    }

    @Override
    public final void showMessage(int stringId) {
        // Nothing in this fragment hides the error again; a later call only replaces the text.
        AppCompatTextView errorText = ((FragmentLoginBinding) getBinding()).errorText;
        errorText.setVisibility(View.VISIBLE);
        errorText.setText(stringId);
    }


}
