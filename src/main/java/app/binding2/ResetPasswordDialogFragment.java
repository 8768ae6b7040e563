/*
 * A password-reset dialog backed by a Koin ResetPasswordViewModel. onViewCreated wires the email
 * input listener, observes the view model's result LiveData, and attaches back and validate
 * actions to the two buttons. Each action is a ResetPasswordAction told apart by its index. It
 * then pushes a DisplayInputWithEmailValue with a null email into result, so every new view starts
 * from the input state and any earlier result is overwritten.
 */
package app.binding2;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.lifecycle.MutableLiveData;

import app.ui3.LoginFragmentHolder;
import app.binding3.ResetPasswordDialogViewBinding;
import app.home.state.DelegatingObserver;
import app.ui.event.DisplayInputWithEmailValue;
import app.ui2.BaseDialogFragment;
import extensions.ViewExtensions;
import kotlin.jvm.JvmClassMappingKt;
import org.koin.androidx.viewmodel.ext.android.ViewModelLazyKt;
import app.viewmodel.ResetPasswordViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class ResetPasswordDialogFragment extends BaseDialogFragment<ResetPasswordDialogViewBinding> {
    public static final int DEFAULT_VALUE = 0;
    /**
     * The owner lambda returns this fragment, so the view model is scoped to the fragment rather
     * than to its activity. No qualifier or parameters are passed.
     */
    public final Lazy viewModel = ViewModelLazyKt.viewModelForClass(this, JvmClassMappingKt.getKotlinClass(ResetPasswordViewModel.class), null, () -> this, null, null, null);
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
        binding.dialogResetPasswordInput.setListener(new ResetPasswordViewBinder(this, 1));
        ((ResetPasswordViewModel) this.viewModel.getValue()).result.observe(getViewLifecycleOwner(), new DelegatingObserver(8, new ResetPasswordViewBinder(this, 0)));
        AppCompatButton appCompatButton = ((ResetPasswordDialogViewBinding) getBinding()).dialogResetPasswordBackBt;
        Intrinsics.checkNotNullExpressionValue(appCompatButton, "dialogResetPasswordBackBt");
        ViewExtensions.setClickAction(appCompatButton, new ResetPasswordAction(this, 0));
        AppCompatButton appCompatButton2 = ((ResetPasswordDialogViewBinding) getBinding()).dialogResetPasswordValidateBt;
        Intrinsics.checkNotNullExpressionValue(appCompatButton2, "dialogResetPasswordValidateBt");
        ViewExtensions.setClickAction(appCompatButton2, new ResetPasswordAction(this, 1));
        // This setValue runs on the main thread, which LiveData.setValue requires, and after the
        // observer has been registered above.
        MutableLiveData resultData = ((ResetPasswordViewModel) this.viewModel.getValue()).result;
        DisplayInputWithEmailValue displayInputWithEmailValue = new DisplayInputWithEmailValue();
        displayInputWithEmailValue.email = null;
        resultData.setValue(displayInputWithEmailValue);
    }
}
