package app.binding2;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.lifecycle.p0_2;

import app.ui3.LoginFragmentHolder;
import app.binding3.ResetPasswordDialogViewBinding;
import app.home.state.DelegatingObserver;
import app.home.state.LazyInitLambda;
import app.home.state.ViewModelLambda;
import app.ui.event.DisplayInputWithEmailValue;
import app.ui2.BaseDialogFragment;
import app.util.CoroutineLauncher;
import app.viewmodel.ResetPasswordViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * Reset password dialog with an email input, a back button, a validate button, and an observed
 * result.
 */
public final class ResetPasswordDialogFragment extends BaseDialogFragment<ResetPasswordDialogViewBinding> {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Created lazily without locking, so it must only be read on the main thread.
     */
    public final Lazy viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new LazyInitLambda(this, new ViewModelLambda(this, 4), 4));
    public final ResetPasswordBindingInflater viewModelClass = ResetPasswordBindingInflater.INSTANCE;
    public LoginFragmentHolder resetPasswordModel;

    @Override
    public final Function3 getBindingInflater() {
        return this.viewModelClass;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        ResetPasswordDialogViewBinding binding = (ResetPasswordDialogViewBinding) getBinding();
        binding.dialogResetPasswordInput.setListener(new PlaceSelectedListener(this, 1));
        ((ResetPasswordViewModel) this.viewModel.getValue()).result.f(new DelegatingObserver(8, new PlaceSelectedListener(this, 0)));
        AppCompatButton appCompatButton = ((ResetPasswordDialogViewBinding) getBinding()).dialogResetPasswordBackBt;
        Intrinsics.checkNotNullExpressionValue(appCompatButton, "dialogResetPasswordBackBt");
        CoroutineLauncher.setClickAction(appCompatButton, new ResetPasswordAction(this, 0));
        AppCompatButton appCompatButton2 = ((ResetPasswordDialogViewBinding) getBinding()).dialogResetPasswordValidateBt;
        Intrinsics.checkNotNullExpressionValue(appCompatButton2, "dialogResetPasswordValidateBt");
        CoroutineLauncher.setClickAction(appCompatButton2, new ResetPasswordAction(this, 1));
        // Setting result to an input event with a null email starts the flow showing the email
        // input, empty.
        p0_2 resultData = ((ResetPasswordViewModel) this.viewModel.getValue()).result;
        DisplayInputWithEmailValue displayInputWithEmailValue = new DisplayInputWithEmailValue();
        displayInputWithEmailValue.email = null;
        resultData.h(displayInputWithEmailValue);
    }
}
