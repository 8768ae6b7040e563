package app.main;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;

import androidx.core.os.BundleKt;

import com.draririo.ev.msp.slms.R;

import app.binding2.DialogMessageFragment;
import app.charging.uimodel.ErrorMessage;
import app.layout.ResultListenerWrapper;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public class MessageBottomSheet extends b8.i_2 {
    /**
     * The dialog fragment is created on first use and then reused for every message.
     */
    public final Lazy viewModel$delegate =
            LazyKt.lazy(
                    new Function0<DialogMessageFragment>() {
                        @Override
                        public final DialogMessageFragment invoke() {
                            return new DialogMessageFragment();
                        }
                    });

    public void onDismissed() {}

    /**
     * Shows the string resource as an error message; the dialog is made non-cancelable before its
     * argument is set and it is shown.
     */
    public final void showMessage(int messageResource) {
        String message = D(messageResource);
        Intrinsics.checkNotNullExpressionValue(message, "getString(...)");

        ErrorMessage errorMessage = new ErrorMessage(message);

        getViewModel().x0(false);
        getViewModel()
                .q0(BundleKt.bundleOf(new Pair("DialogMessageTypeArg", errorMessage)));
        getViewModel().z0(x(), null);
    }

    public final DialogMessageFragment getViewModel() {
        return (DialogMessageFragment) viewModel$delegate.getValue();
    }

    @Override
    public final void M(Bundle savedInstanceState) {
        super.M(savedInstanceState);
        // Registers the result listener under the phone-number key before the restore check.
        n7.h1_2.d(
                this, "ARG_NUMBER_PHONE_KEY", new ResultListenerWrapper(14, this));

        // On recreation from saved state the sheet dismisses itself rather than being restored.
        if (savedInstanceState != null) {
            s0();
        }
    }

    @Override
    public final int u0() {
        return R.style.BottomSheetDialogTheme;
    }

    @Override
    public final Dialog v0() {
        Dialog dialog = new b8.h_2(n0(), R.style.BottomSheetDialogTheme);
        Window window = dialog.getWindow();
        if (window != null) {
            // Zero dim leaves the content behind the sheet fully visible.
            window.setDimAmount(0.0f);
        }
        return dialog;
    }
}
