/*
 * Runs the password reset form. It takes the reset code from the fragment arguments, stores it as
 * the view model's token, and wires the form listener and submit button to action handlers. The
 * view model's state is observed for the lifetime of the view before the form is prefilled with
 * the view model's password, so that first state reaches the observer. The up action checks the
 * cached user to choose between navigating to the profile and a plain no-loading state. Back
 * navigation goes to the login screen.
 */
package com.draririo.ev.msp.fragments;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.AppCompatButton;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.ui2.BaseFragment;

import com.draririo.ev.msp.domain.models.account.User;

import app.binding3.PasswordFormBinding;

import app.ui.event.DisplayInputWithValuesState;
import app.ui.event.LoadingStateNone;
import app.ui.event.NavigateToProfile;

import extensions.ViewExtensions;

import app.ui3.FragmentActionDispatcher;
import app.ui3.FunctionObserver;
import app.ui3.ResetPasswordActionHandler;
import app.ui3.ResetPasswordBindingInflater;
import org.koin.androidx.viewmodel.ext.android.ViewModelLazyKt;
import kotlin.jvm.JvmClassMappingKt;

import app.maintenance.ComponentResolver;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function3;

import androidx.navigation.fragment.NavHostFragment;

import app.charging.uimodel.HeaderMode;

import app.viewmodel.UserCacheViewModel;

public final class ResetPasswordFragment extends BaseFragment<PasswordFormBinding, UserCacheViewModel> {
    public static final int $stable;
    public final Lazy helperLazy;
    public final ResetPasswordBindingInflater pageInfo;
    /**
     * Stays null until a non-null "code" argument is read. Because the field outlives the view, a
     * later read that finds no code keeps the earlier value.
     */
    public String resetCode;
    public final int titleRes;
    public final Lazy viewModel$delegate;
    public HeaderMode headerType;

    static {
        $stable = 0;
    }

    public ResetPasswordFragment() {
        viewModel$delegate = ViewModelLazyKt.viewModelForClass(this, JvmClassMappingKt.getKotlinClass(UserCacheViewModel.class), null, () -> this, null, null, null);
        pageInfo = ResetPasswordBindingInflater.INSTANCE;
        headerType = HeaderMode.BackHeader;
        titleRes = com.draririo.ev.msp.slms.R.string.fragment_reset_password_title;
        helperLazy = LazyKt.lazy(
                LazyThreadSafetyMode.SYNCHRONIZED,
                new ComponentResolver(this, null, 19)
        );
    }

    @Override
    public final UserCacheViewModel getViewModel() {
        return createViewModel();
    }

    public final UserCacheViewModel createViewModel() {
        return (UserCacheViewModel) viewModel$delegate.getValue();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Only this one item id is handled here; every other item goes to the superclass, and its
        // result is returned.
        if (item.getItemId() != 16908332) {
            return super.onOptionsItemSelected(item);
        }
        UserCacheViewModel viewModel = createViewModel();
        User user = viewModel.fetchUserCache.getUser();
        MutableLiveData state = viewModel.state;
        // With a cached user, the state asks to navigate to the profile; without one, it is set to
        // LoadingStateNone. The item is reported as handled in both cases.
        if (user != null) {
            state.setValue(NavigateToProfile.INSTANCE);
        } else {
            state.setValue(LoadingStateNone.INSTANCE);
        }
        return true;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Called in onCreate, before any view exists, so it runs once per fragment instance rather
        // than once per view.
        observeResults();
    }

    @Override
    public final void setHeaderType(HeaderMode headerMode) {
        headerType = headerMode;
    }

    @Override
    public final void navigateBack() {
        // Back always goes to the login screen, whatever screen opened this one.
        NavHostFragment.findNavController(this).navigate(com.draririo.ev.msp.slms.R.id.action_resetPasswordFragment_to_loginFragment, null, null);
    }

    @Override
    public final Function3 getViewBindingFactory() {
        return pageInfo;
    }

    @Override
    public final HeaderMode getHeaderType() {
        return headerType;
    }

    @Override
    public final void onViewBindingReady(Bundle bundle) {
        LiveData liveData = createViewModel().state;
        LifecycleOwner owner = getViewLifecycleOwner();
        ResetPasswordActionHandler handler = new ResetPasswordActionHandler(this, 1);
        liveData.observe(owner, new FunctionObserver(8, handler));
        UserCacheViewModel viewModel = createViewModel();
        viewModel.state.setValue(new DisplayInputWithValuesState(viewModel.password));
        // The reset code arrives as the "code" argument
        Bundle arguments = getArguments();
        if (arguments != null) {
            String string = arguments.getString("code");
            if (string != null) {
                resetCode = string;
            }
        }
        // Assigned even when no code was found, so the token may be null.
        createViewModel().token = resetCode;
        ((PasswordFormBinding) getViewBinding()).passwordForm.setListener(new ResetPasswordActionHandler(this, 0));
        AppCompatButton appCompatButton = ((PasswordFormBinding) getViewBinding()).submitButton;
        ViewExtensions.setOnClick(appCompatButton, new FragmentActionDispatcher(1, this));
    }

    @Override
    public final int getEmptyTitleId() {
        return titleRes;
    }
}
